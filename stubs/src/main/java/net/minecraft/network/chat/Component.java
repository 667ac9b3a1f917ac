// Stand-in for Minecraft 1.20.1's Component, not the real interface: a chat text, either literal
// or a translation key (no language is loaded, so a key reads as itself).
package net.minecraft.network.chat;

public interface Component {
    /** The text, or the translation key of a translatable component. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    /** empty */
    static MutableComponent m_237119_() { return new MutableComponent("", null); }
}
