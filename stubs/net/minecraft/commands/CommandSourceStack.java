// Stand-in for Minecraft's command source: a permission level and where replies are printed.
package net.minecraft.commands;

import java.io.PrintStream;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;
    private final PrintStream output;

    public CommandSourceStack(final int permissionLevel, final PrintStream output) {
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean hasPermission(final int level) {
        return permissionLevel >= level;
    }

    public void sendSuccess(final Supplier<Component> message, final boolean allowLogging) {
        output.println(message.get().getString());
    }
}
