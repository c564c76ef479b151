// Stand-in for Registrate's item entry: the registered item, and which stacks hold it.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemEntry<T extends Item> {
    private final Supplier<T> holder;

    public ItemEntry(final Supplier<T> holder) {
        this.holder = holder;
    }

    public T get() {
        return holder.get();
    }

    public boolean isIn(final ItemStack stack) {
        return stack.is(get());
    }
}
