// Stand-in for NeoForge's mod config.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON, SERVER
    }
}
