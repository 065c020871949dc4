// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: anything that stands for an item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
