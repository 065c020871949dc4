package org.example.xianziyu.murasama.murasamainfinity;

import net.minecraft.world.item.Tier;

import org.example.xianziyu.murasama.ModTier;

/**
 * Tier of the infinity Murasama, ranked above netherite. MurasamaMod hands this same instance to the sword and to
 * TierSortingRegistry; its uses are the sword's durability.
 */
public final class ModTiersInfinity {
    public static final Tier MURASAMA_INFINITY = new ModTier(4, 2031, 9.0F, 4.0F, 15);

    private ModTiersInfinity() {
    }
}
