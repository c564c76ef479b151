// Stand-in for NeoForge's deferred holder: the entry, once the registry event has made it.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final String id;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(final String id, final Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void bind(final Registry<R> registry) {
        value = factory.get();
        registry.register(id, value);
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry entry not present yet: " + id);
        }
        return value;
    }
}
