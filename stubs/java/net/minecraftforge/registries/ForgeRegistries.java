// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the registries the mod registers into, with the few vanilla items the stand-in uses.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>("mob_effect");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    /** Vanilla's creative tab registry (Registries.f_279569_), kept here with the others. */
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>("creative_mode_tab");
    /** Every registry, in the order the loader fires their registration. */
    public static final List<ForgeRegistry<?>> ALL = List.of(SOUND_EVENTS, MOB_EFFECTS, ITEMS, CREATIVE_MODE_TABS);

    static {
        ITEMS.register(new ResourceLocation("air"), Items.AIR);
        ITEMS.register(new ResourceLocation("rotten_flesh"), Items.ROTTEN_FLESH);
    }
}
