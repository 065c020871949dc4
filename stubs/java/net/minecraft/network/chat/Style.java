// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the style of a text: its colour.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

public final class Style {
    public static final Style EMPTY = new Style(null);
    @Nullable
    private final TextColor color;

    private Style(@Nullable TextColor color) {
        this.color = color;
    }

    public Style m_131148_(@Nullable TextColor color) {
        return new Style(color);
    }

    @Nullable
    public TextColor getColor() {
        return color;
    }
}
