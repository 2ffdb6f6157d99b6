// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Runs a command line without its slash. */
    public int execute(String input) {
        CommandContext<S> context = new CommandContext<>();
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.child(word, context);
        }
        // Throws IllegalArgumentException here, where Brigadier throws CommandSyntaxException.
        if (node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.command.applyAsInt(context);
    }
}
