// Stand-in for Brigadier's command node builder: a literal or a one-word argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {
    private final String name;
    private final boolean argument;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, boolean argument) {
        this.name = name;
        this.argument = argument;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    /** The child that takes the word; an argument keeps it in the context. */
    public ArgumentBuilder<S> child(String word, CommandContext<S> context) {
        for (ArgumentBuilder<S> child : children) {
            // Any argument child takes the word before later literals are tried, whereas Brigadier
            // prefers a matching literal over arguments.
            if (child.argument) {
                context.arguments.put(child.name, word);
                return child;
            }
            if (child.name.equals(word)) return child;
        }
        throw new IllegalArgumentException("Unknown or incorrect argument: " + word);
    }
}
