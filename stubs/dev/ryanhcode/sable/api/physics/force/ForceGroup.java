// Stand-in for Sable's force group: one group of forces on the force diagram.
package dev.ryanhcode.sable.api.physics.force;

import net.minecraft.network.chat.Component;

public record ForceGroup(Component name, Component description, int color, boolean defaultDisplayed) {
}
