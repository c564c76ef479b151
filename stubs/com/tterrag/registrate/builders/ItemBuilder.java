// Stand-in for Registrate's item builder: one item's name, factory and properties.
package com.tterrag.registrate.builders;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import com.tterrag.registrate.util.entry.ItemEntry;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemBuilder<T extends Item> {
    private final DeferredRegister<Item> items;
    private final String name;
    private final Function<Item.Properties, T> factory;
    private Function<Item.Properties, Item.Properties> properties = UnaryOperator.identity();

    public ItemBuilder(final DeferredRegister<Item> items, final String name, final Function<Item.Properties, T> factory) {
        this.items = items;
        this.name = name;
        this.factory = factory;
    }

    public ItemBuilder<T> properties(final UnaryOperator<Item.Properties> change) {
        properties = properties.andThen(change);
        return this;
    }

    public ItemEntry<T> register() {
        return new ItemEntry<>(items.register(name, () -> factory.apply(properties.apply(new Item.Properties()))));
    }
}
