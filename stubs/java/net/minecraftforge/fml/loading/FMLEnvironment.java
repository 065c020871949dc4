// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the side this game runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The stand-in's start is the client; a server start sets this before loading. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
