// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a text colour, named or given as RGB.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    @Nullable
    private final String name;

    private TextColor(int value, @Nullable String name) {
        this.value = value;
        this.name = name;
    }

    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb & 0xFFFFFF, null);
    }

    public static TextColor fromLegacyFormat(ChatFormatting formatting) {
        return new TextColor(formatting.getColor(), formatting.getName());
    }

    public int getValue() {
        return value;
    }

    /** The colour's name, or #RRGGBB. */
    public String serialize() {
        return name != null ? name : String.format("#%06X", value);
    }
}
