// Stand-in for NeoForge's deferred holder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;

public record DeferredHolder<R, T extends R>(Registry<R> registry, String id) implements Supplier<T> {
    @Override
    public T get() {
        final R value = registry.get(id);
        if (value == null) {
            throw new IllegalStateException("Registry entry not present yet: " + id);
        }
        return (T) value;
    }
}
