// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a screen; here only the keyboard's shift state.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    /** Set by the start while the player holds shift. */
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
