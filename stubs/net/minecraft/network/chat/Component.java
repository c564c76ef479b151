// Stand-in for Minecraft's chat component.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component literal(final String text) {
        return new Component(text);
    }

    /**
     * Keeps the raw key, untranslated.
     */
    public static Component translatable(final String key) {
        return new Component(key);
    }
}
