// Stand-in for Registrate.
package com.tterrag.registrate;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import com.tterrag.registrate.builders.ItemBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public record Registrate(DeferredRegister<Item> items) {
    public static Registrate create(final String modId) {
        return new Registrate(DeferredRegister.create(Registries.ITEM, modId));
    }

    public <T extends Item> ItemBuilder<T> item(final String name, final Function<Item.Properties, T> factory) {
        return new ItemBuilder<>(items, name, factory, UnaryOperator.identity());
    }

    public void registerEventListeners(final IEventBus modEventBus) {
        items.register(modEventBus);
    }
}
