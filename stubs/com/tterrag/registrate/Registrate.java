// Stand-in for Registrate: a mod's items, made on the registry event.
package com.tterrag.registrate;

import java.util.function.Function;

import com.tterrag.registrate.builders.ItemBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Registrate {
    private final DeferredRegister<Item> items;

    private Registrate(final String modId) {
        this.items = DeferredRegister.create(Registries.ITEM, modId);
    }

    public static Registrate create(final String modId) {
        return new Registrate(modId);
    }

    public <T extends Item> ItemBuilder<T> item(final String name, final Function<Item.Properties, T> factory) {
        return new ItemBuilder<>(items, name, factory);
    }

    public void registerEventListeners(final IEventBus modEventBus) {
        items.register(modEventBus);
    }
}
