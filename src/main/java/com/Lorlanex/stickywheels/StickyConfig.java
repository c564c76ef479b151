/*
 * Defines a separate config spec with one "wheel" section holding roll and ground coefficients,
 * kept within 0 to 100 with defaults 0.1 and 20.0, plus a sound switch that defaults to true.
 * StickyPhysics reads ROLL and GROUND on every force computation, and the sticky command reads and
 * rewrites all three.
 */
package com.Lorlanex.stickywheels;

import net.neoforged.neoforge.common.ModConfigSpec;

public class StickyConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue ROLL;
    public static final ModConfigSpec.DoubleValue GROUND;
    public static final ModConfigSpec.BooleanValue ENABLE_SOUND;
    public static final ModConfigSpec SPEC;

    static {
        BUILDER.push("wheel");

        BUILDER.comment("Generic wheel configuration");
        ROLL = BUILDER.comment("Roll coefficient").defineInRange("roll", 0.1, 0, 100);
        GROUND = BUILDER.comment("Ground adhesion coefficient").defineInRange("ground", 20.0, 0, 100);
        ENABLE_SOUND = BUILDER.comment("Enable honey rolling sounds for sticky wheels").define("enable_sound", true);

        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
