// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: Forge's own registry entries.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /** How far a player reaches; present from the start. */
    public static final RegistryObject<Attribute> ENTITY_REACH = new RegistryObject<>(new ResourceLocation("forge", "entity_reach"));

    static {
        ENTITY_REACH.bind(new Attribute("forge.entity_reach", 3.0));
    }
}
