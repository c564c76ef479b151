// Stand-in for Minecraft's chat component: a literal text, or a translation key shown as it is.
package net.minecraft.network.chat;

public final class Component {
    private final String text;

    private Component(final String text) {
        this.text = text;
    }

    public static Component literal(final String text) {
        return new Component(text);
    }

    public static Component translatable(final String key) {
        return new Component(key);
    }

    public String getString() {
        return text;
    }
}
