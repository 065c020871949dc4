/*
 * Registers the mod's content with Forge at load time. Four deferred registers hold seven item
 * variants, two sound events, two mob effects and one creative tab. The constructor attaches each
 * register to the mod event bus, registers the common and client config specs, and places each
 * variant's tier in Forge's tier ordering. The registration suppliers run later, when the registry
 * events fire, so the items, sounds and effects exist only from that point on.
 */
package org.example.xianziyu.murasama;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.example.xianziyu.murasama.config.ClientConfig;
import org.example.xianziyu.murasama.config.MurasamaConfig;
import org.example.xianziyu.murasama.murasama.ModTiers;
import org.example.xianziyu.murasama.murasama.MurasamaItem;
import org.example.xianziyu.murasama.murasamacopper.ModTiersCopper;
import org.example.xianziyu.murasama.murasamacopper.MurasamaCopperItem;
import org.example.xianziyu.murasama.murasamacopper.TetanusEffect;
import org.example.xianziyu.murasama.murasamaether.ModTiersEther;
import org.example.xianziyu.murasama.murasamaether.MurasamaEtherItem;
import org.example.xianziyu.murasama.murasamafire.BlazingBrandEffect;
import org.example.xianziyu.murasama.murasamafire.ModTiersFire;
import org.example.xianziyu.murasama.murasamafire.MurasamaFireItem;
import org.example.xianziyu.murasama.murasamainfinity.ModTiersInfinity;
import org.example.xianziyu.murasama.murasamainfinity.MurasamaInfinityItem;
import org.example.xianziyu.murasama.murasamaterraria.ModTiersTerraria;
import org.example.xianziyu.murasama.murasamaterraria.MurasamaTerrariaItem;
import org.example.xianziyu.murasama.murasamaunobtainium.ModTiersUnobtainium;
import org.example.xianziyu.murasama.murasamaunobtainium.MurasamaUnobtainiumItem;

@Mod(MurasamaMod.MODID)
public class MurasamaMod {
    /**
     * MODID is the namespace for every register and resource location built in this class, so
     * changing it changes every id the mod creates.
     */
    public static final String MODID = "murasama";

    // 注册延迟寄存器
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    // 药水效果的注册器
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    // --- 注册我们的自定义药水效果 ---
    public static final RegistryObject<MobEffect> BLAZING_BRAND = MOB_EFFECTS.register("blazing_brand",
            BlazingBrandEffect::new
    );

    /**
     * Each RegistryObject is only a handle: its get() works only after MOB_EFFECTS has been
     * attached to the bus in the constructor and the registry event has run.
     */
    public static final RegistryObject<MobEffect> TETANUS = MOB_EFFECTS.register("tetanus",
            TetanusEffect::new
    );

    // --- 注册你的音效 ---
    public static final RegistryObject<SoundEvent> MURASAMA_KILL_SOUND = SOUND_EVENTS.register("murasama_kill_sound",
            () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "murasama_kill_sound")));
    /**
     * The location built in the supplier reuses the registration name as its path, so the event's
     * own location and its registry id are both murasama:murasama_charging_complete_sound.
     */
    public static final RegistryObject<SoundEvent> MURASAMA_CHARGING_COMPLETE_SOUND = SOUND_EVENTS.register("murasama_charging_complete_sound",
            () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "murasama_charging_complete_sound")));

    // 注册村正
    public static final Tier MURASAMA_TIER = ModTiers.MURASAMA;
    /**
     * The tier constants are copied into static fields so the constructor can pass the same
     * instances to TierSortingRegistry. The supplier delays building the item until item
     * registration. The two numbers after the tier differ per variant: compare 7 and -2.6F here
     * with 12 and -2.0F for unobtainium.
     */
    public static final RegistryObject<Item> MURASAMA = ITEMS.register("murasama",
            () -> new MurasamaItem(MURASAMA_TIER, 7, -2.6F, new Item.Properties()));

    // 注册铜质的村正
    public static final Tier MURASAMA_COPPER_TIER = ModTiersCopper.MURASAMA_COPPER;
    public static final RegistryObject<Item> MURASAMA_COPPER = ITEMS.register("murasama_copper",
            () -> new MurasamaCopperItem(MURASAMA_COPPER_TIER, 5, -1.0F, new Item.Properties()));

    // 注册烈火村正
    public static final Tier MURASAMA_FIRE_TIER = ModTiersFire.MURASAMA_FIRE;
    public static final RegistryObject<Item> MURASAMA_FIRE = ITEMS.register("murasama_fire",
            () -> new MurasamaFireItem(MURASAMA_FIRE_TIER, 8, -2.4F, new Item.Properties()));

    // 注册以太村正
    public static final Tier MURASAMA_ETHER_TIER = ModTiersEther.MURASAMA_ETHER;
    public static final RegistryObject<Item> MURASAMA_ETHER = ITEMS.register("murasama_ether",
            () -> new MurasamaEtherItem(MURASAMA_ETHER_TIER, 9, -2.2F, new Item.Properties()));

    // 注册无尽村正
    public static final Tier MURASAMA_INFINITY_TIER = ModTiersInfinity.MURASAMA_INFINITY;
    /**
     * The registry path here is infinity_murasama, the reverse of the murasama_infinity order used
     * by the field, tier name and config section. This path is the item's saved id, so renaming it
     * changes the id under which existing stacks are stored.
     */
    public static final RegistryObject<Item> MURASAMA_INFINITY = ITEMS.register("infinity_murasama",
            () -> new MurasamaInfinityItem(MURASAMA_INFINITY_TIER, 10, -2.0F, new Item.Properties()));

    // 注册泰拉村正
    public static final Tier MURASAMA_TERRARIA_TIER = ModTiersTerraria.MURASAMA_TERRARIA;
    public static final RegistryObject<Item> MURASAMA_TERRARIA = ITEMS.register("murasama_terraria",
            () -> new MurasamaTerrariaItem(MURASAMA_TERRARIA_TIER, 8, -2.4F, new Item.Properties()));

    // 注册 Unobtainium 村正
    public static final Tier MURASAMA_UNOBTAINIUM_TIER = ModTiersUnobtainium.MURASAMA_UNOBTAINIUM;
    public static final RegistryObject<Item> MURASAMA_UNOBTAINIUM = ITEMS.register("murasama_unobtainium",
            () -> new MurasamaUnobtainiumItem(MURASAMA_UNOBTAINIUM_TIER, 12, -2.0F, new Item.Properties()));

    public MurasamaMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching a deferred register to the mod bus is what makes its suppliers run; a register
        // left unattached would leave its RegistryObject handles empty.
        ITEMS.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);
        MOB_EFFECTS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // 注册配置文件
        MurasamaConfig.register();
        // Both specs are handed to Forge once, here; their values can be read only after Forge has
        // loaded the matching config files.
        ClientConfig.register();

        // 注册等级优先逻辑
        TierSortingRegistry.registerTier(MURASAMA_TIER, ResourceLocation.fromNamespaceAndPath(MODID, "murasama_tier"), List.of(Tiers.NETHERITE), List.of());
        // Each call gives a tier a unique name and orders it after the listed tiers and before
        // none. Copper sits after iron, and the other six variants sit after netherite, so those
        // six rank above netherite in tier comparisons.
        TierSortingRegistry.registerTier(MURASAMA_COPPER_TIER, ResourceLocation.fromNamespaceAndPath(MODID, "murasama_copper_tier"), List.of(Tiers.IRON), List.of());
        TierSortingRegistry.registerTier(MURASAMA_FIRE_TIER, ResourceLocation.fromNamespaceAndPath(MODID, "murasama_fire_tier"), List.of(Tiers.NETHERITE), List.of());
        TierSortingRegistry.registerTier(MURASAMA_ETHER_TIER, ResourceLocation.fromNamespaceAndPath(MODID, "murasama_ether_tier"), List.of(Tiers.NETHERITE), List.of());
        TierSortingRegistry.registerTier(MURASAMA_INFINITY_TIER, ResourceLocation.fromNamespaceAndPath(MODID, "murasama_infinity_tier"), List.of(Tiers.NETHERITE), List.of());
        TierSortingRegistry.registerTier(MURASAMA_TERRARIA_TIER, ResourceLocation.fromNamespaceAndPath(MODID, "murasama_terraria_tier"), List.of(Tiers.NETHERITE), List.of());
        TierSortingRegistry.registerTier(MURASAMA_UNOBTAINIUM_TIER, ResourceLocation.fromNamespaceAndPath(MODID, "murasama_unobtainium_tier"), List.of(Tiers.NETHERITE), List.of());
    }
    /**
     * Static initialisers run when the class loads, before the constructor, so MAIN_TAB is already
     * queued in CREATIVE_MODE_TABS when the constructor attaches that register, despite its place
     * in the file. The supplier passed the MURASAMA.get() call is invoked later, after the items
     * exist.
     */
    public static final RegistryObject<CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register("main",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.murasama"))
                    .m_257737_(() -> new ItemStack(MURASAMA.get()))
                    .m_257501_((params, output) -> {
                        // Every entry of ITEMS is added, so an item registered in ITEMS shows up
                        // in this tab with no change here.
                        ITEMS.getEntries().forEach(item -> output.m_246326_(item.get()));
                    }).m_257652_());
}
