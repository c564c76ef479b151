package com.Lorlanex.stickywheels;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The mod's start: NeoForge constructs it with the mod bus and container. It registers the force
 * group, both configs and the /sticky commands.
 */
@Mod(StickyWheels.MOD_ID)
public class StickyWheels {
    public static final String MOD_ID = "stickywheels";

    public StickyWheels(final IEventBus modEventBus, final ModContainer modContainer) {
        StickyForceGroups.register(modEventBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modContainer.registerConfig(ModConfig.Type.SERVER, StickyConfig.SPEC);

        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class, event -> StickyWheelsCommands.register(event.getDispatcher()));
    }
}
