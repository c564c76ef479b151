/*
 * Declares a NeoForge config spec with a "vectors" section of three on/off switches and a "wheels"
 * section that holds a universal-versus-per-wheel switch plus five groups of roll, side and ground
 * coefficients. Every value is appended to one shared builder inside the static initializer, in
 * the order written. SPEC is built only after both sections are popped, so each value handle
 * exists before SPEC does.
 */
package com.Lorlanex.stickywheels;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue SIDE_VECTOR_ENABLED;
    public static final ModConfigSpec.BooleanValue ROLL_VECTOR_ENABLED;
    public static final ModConfigSpec.BooleanValue ADHESION_VECTOR_ENABLED;

    public static final ModConfigSpec.BooleanValue USE_WHEEL_UNIVERSAL;

    public static final WheelConfig WHEEL_SMALL;
    public static final WheelConfig WHEEL_NORM;
    public static final WheelConfig WHEEL_GIANT;
    public static final WheelConfig WHEEL_MONSTER;
    public static final WheelConfig WHEEL_UNIVERSAL;

    static final ModConfigSpec SPEC;

    static {
        BUILDER.push("vectors");

        BUILDER.gameRestart();
        BUILDER.comment("Whether to enable the vector on diagram");
        SIDE_VECTOR_ENABLED  = BUILDER.define("side_vector_enabled",false);
        ROLL_VECTOR_ENABLED  = BUILDER.define("roll_vector_enabled",true);
        ADHESION_VECTOR_ENABLED = BUILDER.define("adhesion_vector_enabled",true);
        BUILDER.pop();

        BUILDER.push("wheels").comment("Wheels configuration");

        USE_WHEEL_UNIVERSAL = BUILDER.comment("Whether to use universal setup or per-wheel setup").define("use_wheel_universal", true);

        // Each WheelConfig appends its three values to the shared builder, so the five must be
        // created here, between push("wheels") and pop, to land under that section.
        WHEEL_SMALL = new WheelConfig("wheel_small");
        WHEEL_NORM  = new WheelConfig("wheel_norm");
        WHEEL_GIANT = new WheelConfig("wheel_giant");
        WHEEL_MONSTER = new WheelConfig("wheel_monster");
        WHEEL_UNIVERSAL = new WheelConfig("wheel_universal");

        BUILDER.pop();

        SPEC = BUILDER.build();
    }

    /**
     * Groups one wheel's three coefficients, each limited to 0 to 100, under dotted keys such as
     * "wheel_small.roll" that the builder treats as a path into a subsection named after the
     * wheel.
     */
    public static class WheelConfig {
        public final ModConfigSpec.DoubleValue roll;
        public final ModConfigSpec.DoubleValue side;
        public final ModConfigSpec.DoubleValue ground;

        public WheelConfig(String name) {
            roll = BUILDER.comment(name + " roll coefficient")
                    .defineInRange(name + ".roll", 0.1, 0, 100);

            side = BUILDER.comment(name + " side coefficient")
                    .defineInRange(name + ".side", 1.0, 0, 100);

            ground = BUILDER.comment(name + " ground coefficient")
                    .defineInRange(name + ".ground", 20.0, 0, 100);
        }
    }
}
