// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.io.PrintStream;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel, PrintStream output) {
    public boolean hasPermission(final int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores allowLogging; Minecraft can also notify operators.
     */
    public void sendSuccess(final Supplier<Component> message, final boolean allowLogging) {
        output.println(message.get().getString());
    }
}
