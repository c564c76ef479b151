// Stand-in for Sable's force group.
package dev.ryanhcode.sable.api.physics.force;

import net.minecraft.network.chat.Component;

public record ForceGroup(Component name, Component description, int color, boolean defaultDisplayed) {
}
