// Stand-in for NeoForge's deferred register.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Registry<T> registry, String namespace, Map<String, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(final ResourceKey<? extends Registry<T>> key, final String namespace) {
        return new DeferredRegister<>(Registry.of(key), namespace, new LinkedHashMap<>());
    }

    public <I extends T> DeferredHolder<T, I> register(final String name, final Supplier<? extends I> factory) {
        entries.put(namespace + ":" + name, factory);
        return new DeferredHolder<>(registry, namespace + ":" + name);
    }

    public void register(final IEventBus bus) {
        // Fills the registry on every RegisterEvent; NeoForge acts only on its own registry's
        // event.
        bus.addListener(RegisterEvent.class, event -> entries.forEach((id, factory) -> registry.register(id, factory.get())));
    }
}
