// Stand-in for Brigadier's string argument type; word() is one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        // A missing name gives null here, unlike Brigadier, which throws.
        return context.arguments.get(name);
    }
}
