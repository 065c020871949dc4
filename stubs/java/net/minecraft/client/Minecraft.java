// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the client: its local player and font.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public Player f_91074_;
    public final Font f_91062_ = new Font();
    /** The stand-in has no pause menu; it stays false unless set. */
    public boolean paused;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public boolean m_91104_() {
        return paused;
    }
}
