// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;

/**
 * Unlike Minecraft's, has no count.
 */
public record ItemStack(Item getItem) {
    public boolean is(final Item item) {
        return getItem == item;
    }

    public <T> T get(final DataComponentType<T> type) {
        return (T) getItem.components.get(type);
    }
}
