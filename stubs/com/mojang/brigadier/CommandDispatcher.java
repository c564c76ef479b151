// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import java.util.HashMap;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(final LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(final String input, final S source) throws CommandSyntaxException {
        // Splits on whitespace; Brigadier parses with a StringReader.
        return root.execute(input.trim().split("\\s+"), 0, source, new HashMap<>());
    }
}
