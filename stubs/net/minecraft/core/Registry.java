// Stand-in for Minecraft's registries.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    private final Map<String, T> values = new LinkedHashMap<>();

    public static <T> Registry<T> of(final ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
    }

    public void register(final String id, final T value) {
        // A repeated id overwrites here; Minecraft rejects duplicates.
        values.put(id, value);
    }

    public T get(final String id) {
        return values.get(id);
    }

    public Set<String> keySet() {
        return values.keySet();
    }
}
