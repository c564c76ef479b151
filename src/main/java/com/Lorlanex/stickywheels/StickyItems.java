/*
 * Holds four mutable static slots for sticky tire item entries, each null until something assigns
 * it.
 */
package com.Lorlanex.stickywheels;

import com.tterrag.registrate.util.entry.ItemEntry;

public class StickyItems {
    public static ItemEntry<?> SMALL_STICKY_TIRE;
    public static ItemEntry<?> STICKY_TIRE;
    public static ItemEntry<?> LARGE_STICKY_TIRE;
    public static ItemEntry<?> MONSTROUS_STICKY_TIRE;
}
