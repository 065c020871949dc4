/*
 * Checks each Murasama variant's own behaviour through the shared Game harness. It covers
 * translated tooltips with and without Shift, the copper sword's random tetanus, and the toggle
 * between two attribute sets on the ether, fire, infinity, terraria and unobtainium swords. It
 * also tests the fire sword's brand and healing, the infinity sword's outright kills, extra drops
 * and time-driven name colour, and which swords wear by one per hit.
 */
package org.example.xianziyu.murasama;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class SwordsTest {
    private static final Attribute DAMAGE = Attributes.f_22281_;
    private static final Attribute SPEED = Attributes.f_22283_;
    private static final Attribute REACH = ForgeMod.ENTITY_REACH.get();
    private final Game game = new Game();

    /**
     * Gives the item to the player as a side effect; Screen.shiftDown is shared state, so it is
     * reset in finally and a failed lookup cannot leave Shift held for later tests.
     */
    private List<String> tooltip(RegistryObject<Item> item, boolean shift) {
        ItemStack stack = game.give(item);
        Screen.shiftDown = shift;
        try {
            return stack.getTooltipLines(game.player, TooltipFlag.NORMAL).stream().map(Component::getString).collect(Collectors.toList());
        } finally {
            Screen.shiftDown = false;
        }
    }

    private static void assertModifiers(ItemStack stack, double damage, double speed, double reach) {
        // Comparing lists reports all three values in one failure message.
        assertEquals(List.of(damage, speed, reach), List.of(Game.modifier(stack, DAMAGE), Game.modifier(stack, SPEED), Game.modifier(stack, REACH)));
    }

    /**
     * Three uses turn it on, off and on again, so the caller can then check the active attributes.
     */
    private void assertToggles(ItemStack stack) {
        game.use();
        assertEquals(1, Game.tag(stack, "CustomModelData"));
        game.use();
        assertEquals(0, Game.tag(stack, "CustomModelData"));
        game.use();
    }

    @Test
    void tooltipsAreTranslatedWithTheirShiftLines() {
        Map<RegistryObject<Item>, String> names = Map.of(MurasamaMod.MURASAMA, "Murasama", MurasamaMod.MURASAMA_COPPER, "Copper Murasama",
                MurasamaMod.MURASAMA_FIRE, "Fire Murasama", MurasamaMod.MURASAMA_INFINITY, "Infinity Murasama",
                MurasamaMod.MURASAMA_TERRARIA, "Terraria Murasama");
        names.forEach((item, name) -> {
            for (boolean shift : new boolean[] {false, true}) {
                List<String> lines = tooltip(item, shift);
                assertEquals(name, lines.get(0));
                // A line matching three dot-separated runs without spaces, such as a.b.c, would be
                // an untranslated key.
                assertTrue(lines.stream().noneMatch(line -> line.matches("\\S*\\.\\S*\\.\\S*")), lines.toString());
            }
        });
        assertTrue(tooltip(MurasamaMod.MURASAMA, false).contains("Hold Shift for details"));
        assertTrue(tooltip(MurasamaMod.MURASAMA, true).contains("It falls asleep again when you stop attacking for a while."));
        List<String> copper = tooltip(MurasamaMod.MURASAMA_COPPER, true);
        // Indices 4 and 5 fix where the tetanus lines sit in the Shift tooltip.
        assertEquals("Each hit has a one in four chance to give tetanus.", copper.get(4));
        assertEquals("Every new dose makes the tetanus one level stronger.", copper.get(5));
        assertTrue(tooltip(MurasamaMod.MURASAMA_FIRE, true).contains(
                "Each hit brands the target, up to level 5, and heals you more for each level of the brand."));
        assertTrue(tooltip(MurasamaMod.MURASAMA_INFINITY, false).contains("Looting X"));
    }

    @Test
    void copperGivesTetanusOneTimeInFourRisingEachTime() {
        ItemStack sword = game.give(MurasamaMod.MURASAMA_COPPER);
        assertModifiers(sword, 5.0, -1.0, 1.0);
        EnderDragon dragon = new EnderDragon(game.level);
        int doses = 0;
        for (int hit = 0; hit < 240; hit++) {
            dragon.m_21153_(200.0F);
            game.player.attack(dragon);
            MobEffectInstance tetanus = dragon.m_21124_(MurasamaMod.TETANUS.get());
            // A dose is counted only when the effect's reading equals the count so far, so each
            // new dose must raise it by exactly one; the check below then requires doses - 1, or
            // -1 with no effect.
            if (tetanus != null && tetanus.m_19564_() == doses) {
                assertEquals(200, tetanus.getDuration());
                doses++;
            }
            assertEquals(doses - 1, tetanus == null ? -1 : tetanus.m_19564_());
        }
        // 60 expected (standard deviation 6.7); outside 25..95 happens about once in 10^7 runs
        assertTrue(doses > 25 && doses < 95, "doses " + doses);
    }

    @Test
    void etherTogglesItsState() {
        assertToggles(game.give(MurasamaMod.MURASAMA_ETHER));
    }

    @Test
    void fireTogglesBrandsUpToFourAndHeals() {
        ItemStack sword = game.give(MurasamaMod.MURASAMA_FIRE);
        // Asleep it matches the plain Murasama's 7, -2.6 and 2; after assertToggles leaves it
        // active it is 19, -0.5 and 4.
        assertModifiers(sword, 7.0, -2.6, 2.0);
        assertEquals(Rarity.UNCOMMON, sword.m_41720_().m_41460_(sword));
        assertToggles(sword);
        assertModifiers(sword, 19.0, -0.5, 4.0);
        assertEquals(Rarity.RARE, sword.m_41720_().m_41460_(sword));

        EnderDragon dragon = new EnderDragon(game.level);
        game.player.m_21153_(10.0F);
        // Healing traced from 10: the first hit adds 1.2 to 11.2, and the second adds 2.4 to 13.6,
        // so the heal grows with each brand level.
        game.player.attack(dragon);
        assertEquals(11.2F, game.player.getHealth(), 1e-4);
        game.player.attack(dragon);
        assertEquals(13.6F, game.player.getHealth(), 1e-4);
        // Six hits in all, yet the reading must be 4 with duration 120, so the brand stops rising
        // at that value.
        for (int hit = 0; hit < 4; hit++) {
            game.player.attack(dragon);
        }
        MobEffectInstance brand = dragon.m_21124_(MurasamaMod.BLAZING_BRAND.get());
        assertEquals(List.of(4, 120), List.of(brand.m_19564_(), brand.getDuration()));
    }

    /**
     * Each RGB channel is a sine of time in 200 ms units, offset by 0, 2 and 4 radians and mapped
     * to 1..255; at 0 ms red is sin 0 → 128, green sin 2 ≈ 0.909 → 243 and blue sin 4 ≈ -0.757 →
     * 31.
     */
    private static int rainbow(long millis) {
        double t = millis / 200.0;
        return ((int) (Math.sin(t) * 127.0 + 128.0) << 16) | ((int) (Math.sin(t + 2.0) * 127.0 + 128.0) << 8)
                | (int) (Math.sin(t + 4.0) * 127.0 + 128.0);
    }

    /**
     * The colour comes from the clock at the moment of the call, which the test cannot read
     * exactly, so every millisecond from before to after is tried and one must match.
     */
    private int nameColor(ItemStack stack) {
        long before = System.currentTimeMillis();
        int color = stack.m_41720_().m_7626_(stack).getStyle().getColor().getValue();
        long after = System.currentTimeMillis();
        boolean matches = false;
        for (long t = before; t <= after; t++) {
            matches |= rainbow(t) == color;
        }
        assertTrue(matches);
        return color;
    }

    @Test
    void infinityKillsOutrightNeverWearsAndMultipliesDrops() throws InterruptedException {
        ItemStack sword = game.give(MurasamaMod.MURASAMA_INFINITY);
        assertModifiers(sword, 999.0, -2.6, 2.0);
        int color = nameColor(sword);
        // 300 ms advances t by 1.5, so the second colour is expected to differ.
        Thread.sleep(300);
        assertNotEquals(color, nameColor(sword));
        Player target = new Player(game.level);
        // Even asleep, a single hit must kill a player.
        game.player.attack(target);
        assertTrue(target.isDeadOrDying());
        assertToggles(sword);
        // Active: damage is infinite, speed 4 and reach 20, and the dragon dies to one hit.
        assertModifiers(sword, Double.POSITIVE_INFINITY, 4.0, 20.0);
        EnderDragon dragon = new EnderDragon(game.level);
        game.player.attack(dragon);
        assertTrue(dragon.isDeadOrDying());
        // Eleven rotten flesh spawns: LoadTest shows one at looting 0, and the default looting
        // level of 10 adds ten more.
        assertEquals(11, Game.count(Game.out(() -> game.kill(new Zombie(game.level))), "spawned item 1 minecraft:rotten_flesh"));
        // A player without infinity armour produces no output at all: no explosion and no drops.
        assertEquals("", Game.out(() -> game.player.attack(new Player(game.level))));
        assertFalse(sword.m_41720_().isDamageable(sword));
        assertEquals(0, sword.getDamageValue());
    }

    @Test
    void terrariaTogglesItsAttributes() {
        ItemStack sword = game.give(MurasamaMod.MURASAMA_TERRARIA);
        // Asleep the reach modifiers sum to 0.0; active they reach 1.0, and the sword also carries
        // a modifier of 1.0 on a further attribute.
        assertModifiers(sword, 1.0, -2.6, 0.0);
        assertToggles(sword);
        assertModifiers(sword, 3.0, -1.8, 1.0);
        assertEquals(1.0, Game.modifier(sword, Attributes.f_22282_));
    }

    @Test
    void unobtainiumTogglesAndNeverWears() {
        ItemStack sword = game.give(MurasamaMod.MURASAMA_UNOBTAINIUM);
        assertModifiers(sword, 11.0, -2.6, 2.0);
        assertEquals(Rarity.UNCOMMON, sword.m_41720_().m_41460_(sword));
        assertToggles(sword);
        assertModifiers(sword, 50.0, 0.0, 4.0);
        assertEquals(Rarity.RARE, sword.m_41720_().m_41460_(sword));
        // An active unobtainium hit leaves the damage value at 0.
        game.player.attack(new Zombie(game.level));
        assertEquals(0, sword.getDamageValue());
        assertFalse(sword.m_41720_().isDamageable(sword));
    }

    @Test
    void otherSwordsWearByOneAHitWithTheirTiersDurability() {
        // Infinity and unobtainium are left out; the five listed wear by one per hit, with max
        // damage equal to their tier's uses: 2031 for four of them and 250 for copper.
        Map.of(MurasamaMod.MURASAMA, MurasamaMod.MURASAMA_TIER, MurasamaMod.MURASAMA_COPPER, MurasamaMod.MURASAMA_COPPER_TIER,
                MurasamaMod.MURASAMA_FIRE, MurasamaMod.MURASAMA_FIRE_TIER, MurasamaMod.MURASAMA_ETHER, MurasamaMod.MURASAMA_ETHER_TIER,
                MurasamaMod.MURASAMA_TERRARIA, MurasamaMod.MURASAMA_TERRARIA_TIER).forEach((item, tier) -> {
                    ItemStack sword = game.give(item);
                    game.player.attack(new Zombie(game.level));
                    assertEquals(List.of(1, tier.m_6609_()), List.of(sword.getDamageValue(), sword.getMaxDamage()));
                });
    }
}
