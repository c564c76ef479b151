// Stand-in for Registrate's item builder.
package com.tterrag.registrate.builders;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import com.tterrag.registrate.util.entry.ItemEntry;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredRegister;

public record ItemBuilder<T extends Item>(DeferredRegister<Item> items, String name, Function<Item.Properties, T> factory, UnaryOperator<Item.Properties> properties) {
    public ItemBuilder<T> properties(final UnaryOperator<Item.Properties> change) {
        // A second call replaces the earlier change here; Registrate chains them.
        return new ItemBuilder<>(items, name, factory, change);
    }

    public ItemEntry<T> register() {
        return new ItemEntry<>(items.register(name, () -> factory.apply(properties.apply(new Item.Properties()))));
    }
}
