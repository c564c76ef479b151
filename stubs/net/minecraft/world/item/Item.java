// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public class Item {
    final Map<DataComponentType<?>, Object> components;

    public Item(final Properties properties) {
        this.components = properties.components;
    }

    public static class Properties {
        /**
         * Starts empty; Minecraft's start with common components like stack size.
         */
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public <T> Properties component(final DataComponentType<T> type, final T value) {
            components.put(type, value);
            return this;
        }
    }
}
