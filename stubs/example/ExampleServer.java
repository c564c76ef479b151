// Plays the game's part: starts the mod as NeoForge would, then runs console commands from standard input.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import com.Lorlanex.stickywheels.StickyWheels;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.ryanhcode.sable.api.physics.force.ForceGroups;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ExampleServer {
    public static CommandDispatcher<CommandSourceStack> start(final Path configFolder) throws IOException {
        final IEventBus modBus = BusBuilder.builder().build();
        final ModContainer container = new ModContainer(StickyWheels.class.getAnnotation(Mod.class).value());
        new StickyWheels(modBus, container);
        modBus.post(new RegisterEvent());
        // Both configs load from one folder here; NeoForge loads server configs per world, when
        // the server starts.
        container.loadConfigs(configFolder);
        final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        System.out.println("Registered " + Registry.of(ForceGroups.REGISTRY_KEY).keySet() + " " + Registry.of(Registries.ITEM).keySet());
        return dispatcher;
    }

    public static void main(final String[] args) throws IOException {
        final CommandDispatcher<CommandSourceStack> dispatcher = start(Path.of(args.length > 0 ? args[0] : "run/config"));
        final CommandSourceStack console = new CommandSourceStack(4, System.out);
        final BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                dispatcher.execute(line.strip().replaceFirst("^/", ""), console);
            } catch (final CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
