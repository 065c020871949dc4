package org.example.xianziyu.murasama.murasamafire;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Harmful brand the fire Murasama puts on what it hits, when cataclysm's own brand is not
 * registered.
 */
public class BlazingBrandEffect extends MobEffect {
    public BlazingBrandEffect() {
        super(MobEffectCategory.HARMFUL, 0xAA0000);
    }
}
