// Example host playing Fabric Loader and the Minecraft client.
package net.minecraft.client.main;

import static net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents.*;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) throws Exception {
        // As the loader: start the client entrypoint of fabric.mod.json.
        String entrypoint = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes())
            .replaceAll("(?s).*\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Passes null for registry access, where Fabric API passes a CommandRegistryAccess.
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null));

        // As the client: a command or a message a line, then 4 ticks.
        class_310 client = class_310.method_1551();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            boolean game = line.startsWith("*");
            class_2561 message = class_2561.method_43470(line.substring(game ? 1 : 0));
            if (line.startsWith("/")) {
                try {
                    // Runs with no command source, unlike Fabric API, which passes a
                    // FabricClientCommandSource.
                    dispatcher.execute(line.substring(1));
                } catch (IllegalArgumentException e) {
                    client.field_1724.method_7353(class_2561.method_43470(e.getMessage()), false);
                }
            } else if (game ? ALLOW_GAME.listeners.stream()
                    .allMatch(listener -> listener.allowReceiveGameMessage(message, false))
                : ALLOW_CHAT.listeners.stream()
                    .allMatch(listener -> listener.allowReceiveChatMessage(message, null, null, null, null))) {
                client.field_1724.method_7353(message, false);
            }
            for (int tick = 0; tick < 4; tick++) client.tick();
        }
    }
}
