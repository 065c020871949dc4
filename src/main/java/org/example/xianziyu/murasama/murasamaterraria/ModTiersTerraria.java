package org.example.xianziyu.murasama.murasamaterraria;

import net.minecraft.world.item.Tier;

import org.example.xianziyu.murasama.ModTier;

/**
 * Tier of the Terraria Murasama, ranked above netherite. MurasamaMod hands this same instance to the sword and to
 * TierSortingRegistry; its uses are the sword's durability.
 */
public final class ModTiersTerraria {
    public static final Tier MURASAMA_TERRARIA = new ModTier(4, 2031, 9.0F, 4.0F, 15);

    private ModTiersTerraria() {
    }
}
