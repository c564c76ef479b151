// Stand-in for Minecraft's integer vector.
package net.minecraft.core;

public record Vec3i(int getX, int getY, int getZ) {
}
