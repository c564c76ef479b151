// Stand-in for Brigadier's bool argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record BoolArgumentType() implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(final CommandContext<?> context, final String name) {
        // A missing name unboxes null and throws NullPointerException; Brigadier's getArgument
        // throws IllegalArgumentException.
        return (Boolean) context.arguments().get(name);
    }

    @Override
    public Boolean parse(final String word) throws CommandSyntaxException {
        if (word.equals("true") || word.equals("false")) {
            return Boolean.parseBoolean(word);
        }
        throw new CommandSyntaxException("Expected true or false, found '" + word + "'");
    }
}
