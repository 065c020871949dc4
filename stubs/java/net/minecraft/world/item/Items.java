// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the vanilla items the stand-in uses.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item ROTTEN_FLESH = new Item(new Item.Properties());
}
