// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the outcome of a use.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS
}
