// Stand-in for Minecraft's level: the dimension a sub-level lives in.
package net.minecraft.world.level;

public class Level {
}
