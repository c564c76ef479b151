// Stand-in for Minecraft's resource key: names a registry.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
}
