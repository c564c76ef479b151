// Stand-in for Brigadier's bool argument: true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(final CommandContext<?> context, final String name) {
        return context.getArgument(name, Boolean.class);
    }

    @Override
    public Boolean parse(final String word) throws CommandSyntaxException {
        if (!word.equals("true") && !word.equals("false")) {
            throw new CommandSyntaxException("Expected true or false, found '" + word + "'");
        }
        return Boolean.parseBoolean(word);
    }
}
