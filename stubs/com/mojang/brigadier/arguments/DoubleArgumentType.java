// Stand-in for Brigadier's double argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double minimum, double maximum) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(final double min, final double max) {
        return new DoubleArgumentType(min, max);
    }

    public static double getDouble(final CommandContext<?> context, final String name) {
        return (Double) context.arguments().get(name);
    }

    @Override
    public Double parse(final String word) throws CommandSyntaxException {
        try {
            final double value = Double.parseDouble(word);
            // Brigadier reports too low and too high as separate errors; here both give this one
            // message.
            if (value >= minimum && value <= maximum) {
                return value;
            }
        } catch (final NumberFormatException e) {
            // Refused below, as a number out of range is.
        }
        throw new CommandSyntaxException("Expected a number from " + minimum + " to " + maximum + ", found '" + word + "'");
    }
}
