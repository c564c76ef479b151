// Stand-in for Brigadier's argument builder, which also runs typed words.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    // A literal has no type: it is matched by its name.
    ArgumentBuilder(final String name, final ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public T then(final ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T requires(final Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(final Command<S> command) {
        this.command = command;
        return self();
    }

    // Runs words[index..] against the children of this node.
    public int execute(final String[] words, final int index, final S source, final Map<String, Object> arguments) throws CommandSyntaxException {
        if (index == words.length) {
            if (command == null) {
                throw new CommandSyntaxException("Incomplete command");
            }
            return command.run(new CommandContext<>(source, arguments));
        }
        for (final ArgumentBuilder<S, ?> child : children) {
            // A typed child parses the word or throws at once, and a failed requires throws too;
            // Brigadier tries the other children and treats a node failing its requirement as
            // unknown.
            if (child.type != null) {
                arguments.put(child.name, child.type.parse(words[index]));
            } else if (!child.name.equals(words[index])) {
                continue;
            }
            if (!child.requirement.test(source)) {
                throw new CommandSyntaxException("No permission for '" + words[index] + "'");
            }
            return child.execute(words, index + 1, source, arguments);
        }
        throw new CommandSyntaxException("Unknown command at '" + words[index] + "'");
    }

    private T self() {
        return (T) this;
    }
}
