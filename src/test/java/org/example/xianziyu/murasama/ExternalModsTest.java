/*
 * Registers entries under the cataclysm and avaritia names in the Forge registries, as those mods
 * would, and then checks two things. The fire sword must use the registered cataclysm brand
 * instead of its own. The active infinity sword must explode on a player wearing a chestplate
 * registered under Avaritia's id.
 */
package org.example.xianziyu.murasama;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Cataclysm's brand and Avaritia's armour, registered as those mods would. */
class ExternalModsTest {
    private final Game game = new Game();

    @Test
    void fireUsesCataclysmsBrandWhereItIsRegistered() {
        // The empty body makes an anonymous subclass, so the test can build the effect itself;
        // later assertions compare against this exact instance.
        MobEffect cataclysmBrand = new MobEffect(MobEffectCategory.HARMFUL, 0) { };
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("cataclysm", "blazing_brand"), cataclysmBrand);
        ItemStack sword = game.give(MurasamaMod.MURASAMA_FIRE);
        EnderDragon dragon = new EnderDragon(game.level);
        // Two hits: the brand reading is checked after both, and the sword's wear is 2, one per
        // hit.
        game.player.attack(dragon);
        game.player.attack(dragon);
        assertEquals(1, dragon.m_21124_(cataclysmBrand).m_19564_());
        // Once cataclysm's brand is registered, the mod's own brand must stay off the dragon.
        assertFalse(dragon.m_21023_(MurasamaMod.BLAZING_BRAND.get()));
        assertEquals(2, sword.getDamageValue());
    }

    @Test
    void activeInfinityBlowsUpAPlayerInInfinityArmour() {
        Item chestplate = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("avaritia", "infinity_chestplate"), chestplate);
        game.give(MurasamaMod.MURASAMA_INFINITY);
        // Using the sword first makes it active; the explosion is expected only from the active
        // sword.
        game.use();
        Player target = new Player(game.level);
        target.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chestplate));
        assertEquals("explosion of power 25.0 at (0, 0, 0) by Player (BLOCK)\n", Game.out(() -> game.player.attack(target)));
    }
}
