// Stand-in for Brigadier's literal builder: a node matched by its own word.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(final String literal) {
        this.literal = literal;
    }

    @Override
    protected boolean accepts(final String word, final Map<String, Object> arguments) {
        return literal.equals(word);
    }
}
