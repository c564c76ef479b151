// Stand-in for Brigadier's required argument builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    /**
     * Public here; Brigadier's is private, reached through argument().
     */
    public RequiredArgumentBuilder(final String name, final ArgumentType<T> type) {
        super(name, type);
    }
}
