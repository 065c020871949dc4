// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: draws on the screen by printing what is drawn and where.
package net.minecraft.client.gui;

public class GuiGraphics {
    /** Returns the x just past the text. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        System.out.println("draw \"" + text + "\" at (" + x + ", " + y + ") color " + String.format("#%06X", color));
        return x + font.width(text);
    }
}
