// Stand-in for Registrate's item entry.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemEntry<T extends Item>(Supplier<T> holder) {
    public T get() {
        return holder.get();
    }

    public boolean isIn(final ItemStack stack) {
        return stack.is(get());
    }
}
