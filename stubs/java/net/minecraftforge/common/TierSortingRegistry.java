// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the registry of tool tiers, by name.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;

public class TierSortingRegistry {
    private static final Map<ResourceLocation, Tier> TIERS = new HashMap<>();

    /** Records the tier under its name; a name can be given once only. */
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (TIERS.putIfAbsent(name, tier) != null) {
            throw new IllegalStateException("Duplicate tier name " + name);
        }
        return tier;
    }

    @Nullable
    public static Tier byName(ResourceLocation name) {
        return TIERS.get(name);
    }
}
