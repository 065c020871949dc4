// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the named text colours.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    DARK_GREEN(0x00AA00),
    DARK_RED(0xAA0000),
    GOLD(0xFFAA00),
    GRAY(0xAAAAAA),
    BLUE(0x5555FF),
    AQUA(0x55FFFF),
    RED(0xFF5555),
    LIGHT_PURPLE(0xFF55FF),
    YELLOW(0xFFFF55),
    WHITE(0xFFFFFF);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
