package com.Lorlanex.stickywheels;

import com.tterrag.registrate.Registrate;
import com.tterrag.registrate.util.entry.ItemEntry;

import dev.ryanhcode.offroad.content.components.TireLike;
import dev.ryanhcode.offroad.index.OffroadDataComponents;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The mod's start: NeoForge constructs it with the mod bus and container. It registers the force
 * group, the sticky tires, both configs and the /sticky commands.
 */
@Mod(StickyWheels.MOD_ID)
public class StickyWheels {
    public static final String MOD_ID = "stickywheels";
    public static final Registrate REGISTRATE = Registrate.create(MOD_ID);

    public StickyWheels(final IEventBus modEventBus, final ModContainer modContainer) {
        StickyForceGroups.register(modEventBus);
        REGISTRATE.registerEventListeners(modEventBus);
        StickyItems.SMALL_STICKY_TIRE = tire("small_sticky_tire", TireLike.SMALL_TIRE);
        StickyItems.STICKY_TIRE = tire("sticky_tire", TireLike.TIRE);
        StickyItems.LARGE_STICKY_TIRE = tire("large_sticky_tire", TireLike.LARGE_TIRE);
        StickyItems.MONSTROUS_STICKY_TIRE = tire("monstrous_sticky_tire", TireLike.MONSTROUS_TIRE);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modContainer.registerConfig(ModConfig.Type.SERVER, StickyConfig.SPEC);

        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class, event -> StickyWheelsCommands.register(event.getDispatcher()));
    }

    // A plain item that Offroad's wheel mount takes as a tire of the given size.
    private static ItemEntry<Item> tire(final String name, final TireLike size) {
        return REGISTRATE.item(name, Item::new).properties(properties -> properties.component(OffroadDataComponents.TIRE, size)).register();
    }
}
