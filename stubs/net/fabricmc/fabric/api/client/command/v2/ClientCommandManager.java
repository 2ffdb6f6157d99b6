// Stand-in for Fabric API's client command node builders.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public interface ClientCommandManager {
    static ArgumentBuilder<FabricClientCommandSource> literal(String name) {
        return new ArgumentBuilder<>(name, false);
    }

    static ArgumentBuilder<FabricClientCommandSource> argument(String name, StringArgumentType type) {
        // Ignores the type, unlike Fabric API.
        return new ArgumentBuilder<>(name, true);
    }
}
