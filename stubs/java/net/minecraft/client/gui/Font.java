// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the font: 6 pixels a character.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
