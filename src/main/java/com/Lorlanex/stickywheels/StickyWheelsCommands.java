/*
 * Builds the operator-only "/sticky config" command tree, which reads or changes the three
 * StickyConfig values at runtime. Get branches report the current value only to the caller. Set
 * branches store the new value, save the spec to its file at once and broadcast the change to
 * other operators.
 */
package com.Lorlanex.stickywheels;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class StickyWheelsCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // Permission level 2 is checked once at the root, so every get and set branch below
        // inherits it.
        dispatcher.register(
            Commands.literal("sticky")
                .requires(source -> source.hasPermission(2))

                .then(Commands.literal("config")

                    .then(Commands.literal("get")
                        .then(Commands.literal("roll")
                            .executes(ctx -> {
                                // The value is read into a local before the message supplier is
                                // built, so the reply shows the value at execution time; returning
                                // 1 reports one success to Brigadier.
                                double value = StickyConfig.ROLL.get();
                                ctx.getSource().sendSuccess(() -> Component.literal("Roll = " + value), false);
                                return 1;
                            })
                        )
                        .then(Commands.literal("ground")
                            .executes(ctx -> {
                                double value = StickyConfig.GROUND.get();
                                ctx.getSource().sendSuccess(() -> Component.literal("Ground = " + value), false);
                                return 1;
                            })
                        )
                        .then(Commands.literal("enable_sound")
                            .executes(ctx -> {
                                boolean value = StickyConfig.ENABLE_SOUND.get();
                                ctx.getSource().sendSuccess(() -> Component.literal("Enable sound = " + value), false);
                                return 1;
                            })
                        )
                    )

                    .then(Commands.literal("set")

                        .then(Commands.literal("roll")
                            .then(Commands.argument("value", DoubleArgumentType.doubleArg(0, 100))
                                .executes(ctx -> {
                                    // The argument was declared as doubleArg(0, 100), the same
                                    // range as ROLL, so Brigadier rejects input such as 150 before
                                    // this handler runs, and set never receives a value the spec
                                    // would refuse.
                                    double value = DoubleArgumentType.getDouble(ctx, "value");
                                    StickyConfig.ROLL.set(value);
                                    // save writes the whole spec to its file right after the
                                    // change, so the new value survives a restart.
                                    StickyConfig.SPEC.save();
                                    // The true flag broadcasts the change to other operators,
                                    // unlike the get replies, which pass false.
                                    ctx.getSource().sendSuccess(() -> Component.literal("Roll updated to " + value), true);
                                    return 1;
                                })
                            )
                        )

                        .then(Commands.literal("ground")
                            .then(Commands.argument("value", DoubleArgumentType.doubleArg(0, 100))
                                .executes(ctx -> {
                                    double value = DoubleArgumentType.getDouble(ctx, "value");
                                    StickyConfig.GROUND.set(value);
                                    StickyConfig.SPEC.save();
                                    ctx.getSource().sendSuccess(() -> Component.literal("Ground updated to " + value), true);
                                    return 1;
                                })
                            )
                        )

                        .then(Commands.literal("enable_sound")
                            .then(Commands.argument("value", BoolArgumentType.bool())
                                .executes(ctx -> {
                                    // BoolArgumentType accepts only true or false, so this branch
                                    // needs no range check.
                                    boolean value = BoolArgumentType.getBool(ctx, "value");
                                    StickyConfig.ENABLE_SOUND.set(value);
                                    StickyConfig.SPEC.save();
                                    ctx.getSource().sendSuccess(() -> Component.literal("Enable sound updated to " + value), true);
                                    return 1;
                                })
                            )
                        )

                    )
                )
        );
    }
}
