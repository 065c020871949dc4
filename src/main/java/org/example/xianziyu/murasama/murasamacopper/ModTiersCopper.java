package org.example.xianziyu.murasama.murasamacopper;

import net.minecraft.world.item.Tier;

import org.example.xianziyu.murasama.ModTier;

/**
 * Tier of the copper Murasama, ranked above iron. MurasamaMod hands this same instance to the sword and to
 * TierSortingRegistry; its uses are the sword's durability.
 */
public final class ModTiersCopper {
    public static final Tier MURASAMA_COPPER = new ModTier(2, 250, 6.0F, 2.0F, 14);

    private ModTiersCopper() {
    }
}
