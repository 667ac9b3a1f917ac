// Stand-in for Minecraft 1.20.1's MutableComponent, not the real class: a text with its formats.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    /** The translation key, null for a literal text. */
    public String key() { return key; }

    @Override public String getString() { return key != null ? key : text; }

    @Override public String toString() { return getString(); }
}
