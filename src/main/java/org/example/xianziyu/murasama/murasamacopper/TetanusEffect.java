package org.example.xianziyu.murasama.murasamacopper;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Harmful effect the copper Murasama puts on what it hits; each new dose raises the amplifier.
 */
public class TetanusEffect extends MobEffect {
    public TetanusEffect() {
        super(MobEffectCategory.HARMFUL, 0x4B8C4A);
    }
}
