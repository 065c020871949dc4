package org.example.xianziyu.murasama.murasamaether;

import net.minecraft.world.item.Tier;

import org.example.xianziyu.murasama.ModTier;

/**
 * Tier of the ether Murasama, ranked above netherite. MurasamaMod hands this same instance to the sword and to
 * TierSortingRegistry; its uses are the sword's durability.
 */
public final class ModTiersEther {
    public static final Tier MURASAMA_ETHER = new ModTier(4, 2031, 9.0F, 4.0F, 15);

    private ModTiersEther() {
    }
}
