// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: whether advanced tooltips are on.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
