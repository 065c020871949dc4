// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a piece of text, literal or translated.
package net.minecraft.network.chat;

public interface Component {
    /** The text, translated through the language files. */
    String getString();

    Style getStyle();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(null, text);
    }
}
