/*
 * Starts the mod through ExampleServer, which builds it on a fresh mod bus, loads its configs from
 * the temporary folder and returns the dispatcher holding the /sticky commands. Tests then run
 * commands as a source of a chosen permission level and capture what it prints, or read the
 * written TOML files back with NightConfig. Starting again on the same folder shows which values
 * were saved and loaded back.
 */
package com.Lorlanex.stickywheels;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.tterrag.registrate.util.entry.ItemEntry;
import dev.ryanhcode.offroad.content.components.TireLike;
import dev.ryanhcode.offroad.index.OffroadDataComponents;
import dev.ryanhcode.sable.api.physics.force.ForceGroup;
import dev.ryanhcode.sable.api.physics.force.ForceGroups;
import example.ExampleServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StickyWheelsTest {
    @TempDir
    Path config;

    /**
     * Only tests that store start's result here can call run.
     */
    private CommandDispatcher<CommandSourceStack> dispatcher;

    /**
     * Returns what the command printed, stripped of its trailing newline; a refused command throws
     * CommandSyntaxException instead of replying.
     */
    private String run(final int permissionLevel, final String command) throws CommandSyntaxException {
        final ByteArrayOutputStream replies = new ByteArrayOutputStream();
        dispatcher.execute(command, new CommandSourceStack(permissionLevel, new PrintStream(replies, true)));
        return replies.toString().strip();
    }

    private Config read(final String file) throws IOException {
        return new TomlParser().parse(Files.readString(config.resolve(file)));
    }

    /**
     * Roll, ground and enable_sound as boxed values, so they compare with one List.
     */
    private static List<Object> stickyConfig() {
        return List.of(StickyConfig.ROLL.get(), StickyConfig.GROUND.get(), StickyConfig.ENABLE_SOUND.get());
    }

    @Test
    void exampleStartsTheModAndGetRepliesWithEachValue() throws IOException {
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The first line keeps its slash, which ExampleServer strips, so both console forms are
        // run.
        System.setIn(new ByteArrayInputStream("/sticky config get roll\nsticky config get ground\nsticky config get enable_sound\n".getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            ExampleServer.main(new String[] {config.toString()});
        } finally {
            System.setOut(out);
        }
        // (?s) lets .* cross the Registered line's lists; the three replies must then follow in
        // input order.
        assertTrue(printed.toString().matches("(?s)Registered .*stickywheels:monstrous_sticky_tire.*\nRoll = 0.1\nGround = 20.0\nEnable sound = true\n"));
    }

    @Test
    void configFilesHoldEveryKeyWithItsDefaultAndAreReadBack() throws IOException {
        ExampleServer.start(config);
        final Config common = read("stickywheels-common.toml");
        assertEquals(List.of(false, true, true, true), List.of(common.get("vectors.side_vector_enabled"), common.get("vectors.roll_vector_enabled"),
            common.get("vectors.adhesion_vector_enabled"), common.get("wheels.use_wheel_universal")));
        // Every wheel size and the universal one has its own roll, side and ground table, all with
        // the same defaults.
        for (final String wheel : List.of("small", "norm", "giant", "monster", "universal")) {
            final Config values = common.get("wheels.wheel_" + wheel);
            assertEquals(List.of(0.1, 1.0, 20.0), List.of(values.get("roll"), values.get("side"), values.get("ground")));
        }
        final Config server = read("stickywheels-server.toml").get("wheel");
        assertEquals(List.of(0.1, 20.0, true), List.of(server.get("roll"), server.get("ground"), server.get("enable_sound")));

        // A hand-edited file read on the next start: roll 2.5 and enable_sound false load, but
        // ground 150 is not taken and ground stays 20.0.
        Files.writeString(config.resolve("stickywheels-server.toml"), "[wheel]\nroll = 2.5\nground = 150\nenable_sound = false\n");
        ExampleServer.start(config);
        assertEquals(List.of(2.5, 20.0, false), stickyConfig());
    }

    @Test
    void setUpdatesSavesAndReports() throws Exception {
        dispatcher = ExampleServer.start(config);
        assertEquals("Roll updated to 3.5", run(2, "sticky config set roll 3.5"));
        assertEquals("Ground updated to 42.0", run(2, "sticky config set ground 42"));
        assertEquals("Enable sound updated to false", run(2, "sticky config set enable_sound false"));
        assertEquals("Roll = 3.5", run(2, "sticky config get roll"));
        // A second start on the same folder reads the file back, showing each set was saved.
        ExampleServer.start(config);
        assertEquals(List.of(3.5, 42.0, false), stickyConfig());
    }

    @Test
    void setRefusesBadValuesAndNonOperators() throws IOException {
        dispatcher = ExampleServer.start(config);
        // These two are refused at level 4 for their values: roll 150, and maybe, which is neither
        // true nor false.
        assertThrows(CommandSyntaxException.class, () -> run(4, "sticky config set roll 150"));
        assertThrows(CommandSyntaxException.class, () -> run(4, "sticky config set enable_sound maybe"));
        // Level 1 is refused for set even with a valid value, and for get as well.
        assertThrows(CommandSyntaxException.class, () -> run(1, "sticky config set ground 3.5"));
        assertThrows(CommandSyntaxException.class, () -> run(1, "sticky config get roll"));
        assertEquals(List.of(0.1, 20.0, true), stickyConfig());
    }

    @Test
    void forceGroupIsRegisteredWithItsNameAndColour() throws IOException {
        ExampleServer.start(config);
        // Looked up by its namespaced id in Sable's force group registry, it must equal the group
        // StickyForceGroups holds.
        final ForceGroup group = Registry.of(ForceGroups.REGISTRY_KEY).get("stickywheels:sticky_forces");
        assertEquals(StickyForceGroups.STICKY_FORCES.get(), group);
        assertEquals("force_group.stickywheels.sticky_forces", group.name().getString());
        assertEquals(0xF5C34F, group.color());
    }

    @Test
    void tiresAreRegisteredAsOffroadTiresOfTheirSizes() throws IOException {
        ExampleServer.start(config);
        final List<ItemEntry<?>> tires = List.of(StickyItems.SMALL_STICKY_TIRE, StickyItems.STICKY_TIRE, StickyItems.LARGE_STICKY_TIRE, StickyItems.MONSTROUS_STICKY_TIRE);
        final List<TireLike> sizes = List.of(TireLike.SMALL_TIRE, TireLike.TIRE, TireLike.LARGE_TIRE, TireLike.MONSTROUS_TIRE);
        // (i + 1) % 4 pairs each tire with the next, wrapping monstrous back to small, so isIn
        // must reject a different sticky tire.
        for (int i = 0; i < 4; i++) {
            final ItemStack stack = new ItemStack(tires.get(i).get());
            assertEquals(sizes.get(i), stack.get(OffroadDataComponents.TIRE));
            assertTrue(tires.get(i).isIn(stack));
            assertFalse(tires.get((i + 1) % 4).isIn(stack));
        }
    }
}
