/*
 * Registers one Sable force group, "stickywheels:sticky_forces", through a deferred register on
 * Sable's force group registry. The holder resolves only after register has attached the deferred
 * register to the mod event bus, so that call has to happen before registries are populated.
 */
package com.Lorlanex.stickywheels;

import dev.ryanhcode.sable.api.physics.force.ForceGroup;
import dev.ryanhcode.sable.api.physics.force.ForceGroups;

import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StickyForceGroups {

    public static final DeferredRegister<ForceGroup> FORCE_GROUPS = DeferredRegister.create(ForceGroups.REGISTRY_KEY, "stickywheels");

    public static final DeferredHolder<ForceGroup, ForceGroup> STICKY_FORCES = FORCE_GROUPS.register("sticky_forces",
        () -> new ForceGroup(
            Component.translatable("force_group.stickywheels.sticky_forces"),
            Component.literal("Is this description readable somewher ein game?"),
            0xF5C34F, // RGB colour
            true
        )
    );

    public static void register(IEventBus modEventBus) {
        FORCE_GROUPS.register(modEventBus);
    }
}
