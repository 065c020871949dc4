/*
 * Checks what the one load in Game leaves behind: registered items, sounds, effects, creative tab
 * and tier names, and config files written with defaults. It also checks how edited config values
 * are validated on reload and what order the creative tab holds. All three tests share that single
 * load; the config test rewrites and reloads files in the shared game directory.
 */
package org.example.xianziyu.murasama;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.example.xianziyu.murasama.config.ClientConfig;
import org.example.xianziyu.murasama.config.MurasamaConfig;
import org.example.xianziyu.murasama.murasama.MurasamaItem;
import org.example.xianziyu.murasama.murasamacopper.MurasamaCopperItem;
import org.example.xianziyu.murasama.murasamaether.MurasamaEtherItem;
import org.example.xianziyu.murasama.murasamafire.MurasamaFireItem;
import org.example.xianziyu.murasama.murasamainfinity.MurasamaInfinityItem;
import org.example.xianziyu.murasama.murasamaterraria.MurasamaTerrariaItem;
import org.example.xianziyu.murasama.murasamaunobtainium.MurasamaUnobtainiumItem;
import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Order matters: the creative tab test compares the tab's contents against this list element
     * by element.
     */
    private static final List<RegistryObject<Item>> SWORDS = List.of(MurasamaMod.MURASAMA, MurasamaMod.MURASAMA_COPPER,
            MurasamaMod.MURASAMA_FIRE, MurasamaMod.MURASAMA_ETHER, MurasamaMod.MURASAMA_INFINITY,
            MurasamaMod.MURASAMA_TERRARIA, MurasamaMod.MURASAMA_UNOBTAINIUM);

    private static ResourceLocation id(String path) {
        return new ResourceLocation(MurasamaMod.MODID, path);
    }

    @Test
    void loadingRegistersSwordsSoundsEffectsTabAndTiers() {
        // Exactly one mod, with this id, comes out of the load.
        assertEquals(List.of("murasama"), Game.MODS);
        List<Class<?>> classes = List.of(MurasamaItem.class, MurasamaCopperItem.class, MurasamaFireItem.class,
                MurasamaEtherItem.class, MurasamaInfinityItem.class, MurasamaTerrariaItem.class, MurasamaUnobtainiumItem.class);
        // The infinity sword's registry path puts infinity first, unlike its tier name below.
        List<String> ids = List.of("murasama", "murasama_copper", "murasama_fire", "murasama_ether", "infinity_murasama",
                "murasama_terraria", "murasama_unobtainium");
        // Classes and ids are paired by index, so both lists must keep the same order and length
        // of seven.
        for (int i = 0; i < 7; i++) {
            assertInstanceOf(classes.get(i), ForgeRegistries.ITEMS.getValue(id(ids.get(i))));
        }
        assertTrue(ForgeRegistries.SOUND_EVENTS.getValue(id("murasama_kill_sound")) != null);
        assertTrue(ForgeRegistries.SOUND_EVENTS.getValue(id("murasama_charging_complete_sound")) != null);
        assertEquals(MobEffectCategory.HARMFUL, ForgeRegistries.MOB_EFFECTS.getValue(id("blazing_brand")).getCategory());
        assertEquals(MobEffectCategory.HARMFUL, ForgeRegistries.MOB_EFFECTS.getValue(id("tetanus")).getCategory());
        // The RegistryObject must resolve to the very instance held in the registry, not just an
        // equal one.
        assertSame(MurasamaMod.MAIN_TAB.get(), ForgeRegistries.CREATIVE_MODE_TABS.getValue(id("main")));

        // Each tier must be registered in TierSortingRegistry under its sword's name plus _tier.
        List<Tier> tiers = List.of(MurasamaMod.MURASAMA_TIER, MurasamaMod.MURASAMA_COPPER_TIER, MurasamaMod.MURASAMA_FIRE_TIER,
                MurasamaMod.MURASAMA_ETHER_TIER, MurasamaMod.MURASAMA_INFINITY_TIER, MurasamaMod.MURASAMA_TERRARIA_TIER,
                MurasamaMod.MURASAMA_UNOBTAINIUM_TIER);
        List<String> names = List.of("murasama", "murasama_copper", "murasama_fire", "murasama_ether", "murasama_infinity",
                "murasama_terraria", "murasama_unobtainium");
        // Six of the seven tiers carry identical numbers (4, 2031, 9.0, 4.0, 15), so this set
        // reaches seven only while ModTier keeps identity equality; an equals based on its fields
        // would collapse them to two.
        Set<Tier> distinct = new HashSet<>();
        for (int i = 0; i < 7; i++) {
            assertSame(tiers.get(i), TierSortingRegistry.byName(id(names.get(i) + "_tier")));
            distinct.add(tiers.get(i));
        }
        assertEquals(7, distinct.size());
    }

    @Test
    void configFilesAreWrittenWithDefaultsAndEditsAreReadBack() throws Exception {
        // Both paths are resolved in the temporary directory from Game, so this test reads the
        // files the single load wrote.
        Path common = Game.DIR.resolve("config/murasama-common.toml");
        Path client = Game.DIR.resolve("config/murasama-client.toml");
        String commonText = Files.readString(common);
        String clientText = Files.readString(client);
        // Default values and comment lines the written common file must hold; comments appear
        // prefixed with #.
        for (String line : List.of("killCountThreshold = 30", "inactivityTimeoutSeconds = 15", "additionalDamagePercent = 0.1",
                "lootingLevel = 10", "#Number of kills required to activate Murasama.", "#Murasama Infinity Weapon Settings")) {
            assertTrue(commonText.contains(line), line);
        }
        for (String line : List.of("x = 10", "y = 10", "#X position of the charge/energy display on screen.")) {
            assertTrue(clientText.contains(line), line);
        }

        // Edited values are used; a value out of range or of the wrong type is put back to its default.
        Files.writeString(common, commonText.replace("killCountThreshold = 30", "killCountThreshold = 0")
                .replace("inactivityTimeoutSeconds = 15", "inactivityTimeoutSeconds = 20")
                .replace("additionalDamagePercent = 0.1", "additionalDamagePercent = \"lots\"")
                .replace("lootingLevel = 10", "lootingLevel = 0"));
        // Client edits: x = 42 is valid and must be kept, while y = -1 must be rejected back to
        // 10.
        Files.writeString(client, clientText.replace("x = 10", "x = 42").replace("y = 10", "y = -1"));
        // Re-reads both files, and the assertions trace each edit: threshold 0 is rejected back to
        // 30, timeout 20 is kept, the string "lots" for a double resets to 0.1, and looting 0 is
        // kept.
        ModLoader.loadConfigs(Game.DIR);
        assertEquals(30, MurasamaConfig.KILL_COUNT_THRESHOLD.get());
        assertEquals(20, MurasamaConfig.INACTIVITY_TIMEOUT_SECONDS.get());
        assertEquals(0.1, MurasamaConfig.ADDITIONAL_DAMAGE_PERCENT.get());
        assertEquals(0, MurasamaConfig.LOOTING_LEVEL.get());
        assertEquals(42, ClientConfig.UI_X.get());
        assertEquals(10, ClientConfig.UI_Y.get());
        // Rejected values are written back to the file as well, not only replaced in memory.
        assertTrue(Files.readString(common).contains("killCountThreshold = 30"));

        // Looting level 0 adds no copies to the infinity sword's kills.
        Game game = new Game();
        game.give(MurasamaMod.MURASAMA_INFINITY);
        // Exactly one spawned item line is printed for the zombie: its drop with no extra copies.
        assertEquals(1, Game.count(Game.out(() -> game.kill(new Zombie(game.level))), "spawned item"));
    }

    @Test
    void creativeTabHoldsTheSevenSwords() {
        CreativeModeTab tab = MurasamaMod.MAIN_TAB.get();
        assertEquals("Murasama", tab.getDisplayName().getString());
        assertSame(MurasamaMod.MURASAMA.get(), tab.getIconItem().m_41720_());
        // The tab must list the seven swords in SWORDS order, one stack of each item, with the
        // plain Murasama as icon.
        assertEquals(SWORDS.stream().map(RegistryObject::get).collect(Collectors.toList()),
                tab.buildContents().stream().map(ItemStack::m_41720_).collect(Collectors.toList()));
    }
}
