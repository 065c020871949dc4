// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the kind of an effect.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
