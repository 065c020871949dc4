// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the game's registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
    /** The mob effects: the same entries as ForgeRegistries.MOB_EFFECTS. */
    public static final Registry<MobEffect> f_256974_ = ForgeRegistries.MOB_EFFECTS;
}
