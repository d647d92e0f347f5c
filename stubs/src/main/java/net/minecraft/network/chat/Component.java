// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.*;

public class Component {
    private final String text;
    private final Object[] args;

    private Component(String text, Object... args) {
        this.text = text;
        this.args = args;
    }

    public static Component m_237113_(String text) { return new Component(text); }
    public static Component m_237115_(String key) { return new Component(key); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    public Component m_130940_(ChatFormatting style) { return this; }

    /**
     * Returns the key plus space-separated arguments, where Minecraft inserts the arguments into
     * the translated text.
     */
    public String getString() {
        StringBuilder string = new StringBuilder(text);
        for (Object arg : args) { string.append(' ').append(arg); }
        return string.toString();
    }

    @Override
    public String toString() { return getString(); }
}
