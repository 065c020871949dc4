/*
 * Drives the plain Murasama through its charge-and-awaken cycle by posting events and using the
 * sword. Kills while asleep raise KillCount, and a use at the threshold awakens it and resets the
 * count. Awake, its stats rise and hits take a share of max health; a player tick after the
 * inactivity timeout puts it back to sleep. The HUD prints charge or energy, and tests force the
 * awake state directly through the CustomModelData and LastAttackTime tags.
 */
package org.example.xianziyu.murasama;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class MurasamaTest {
    private final Game game = new Game();
    /**
     * Field initializers run in order, so this sword goes into the hand of the player from the
     * Game above.
     */
    private final ItemStack sword = game.give(MurasamaMod.MURASAMA);

    /**
     * Marks the sword awake and backdates its last attack, placing it anywhere in the timeout
     * window without waiting; 0 means it has just attacked.
     */
    private void awake(long millisSinceLastAttack) {
        sword.m_41784_().m_128405_("CustomModelData", 1);
        sword.m_41784_().m_128356_("LastAttackTime", System.currentTimeMillis() - millisSinceLastAttack);
    }

    private void tick() {
        // Posts both phases of one tick, so a handler on either phase runs.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, game.player));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, game.player));
    }

    private String hud() {
        // Renders the HUD once and returns what it drew.
        return Game.out(() -> MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics())));
    }

    @Test
    void killsChargeTheSleepingSwordAndTheThresholdSoundPlaysOnce() {
        String before = Game.out(() -> {
            // 29 kills: one short of the default threshold of 30, so no completion sound yet.
            for (int i = 0; i < 29; i++) {
                game.kill(new Zombie(game.level));
            }
        });
        assertEquals(29, Game.tag(sword, "KillCount"));
        assertEquals(0, Game.count(before, "murasama_charging_complete_sound"));
        String after = Game.out(() -> {
            // The 30th kill reaches the threshold and plays the sound once; the 31st still counts,
            // to 31, without repeating it.
            game.kill(new Zombie(game.level));
            game.kill(new Zombie(game.level));
        });
        assertEquals(31, Game.tag(sword, "KillCount"));
        assertEquals(1, Game.count(after, "sound murasama:murasama_charging_complete_sound"));
    }

    @Test
    void killsByOthersWithOtherItemsOrWhileAwakeCountNothing() {
        // Four kills that must not count: one by a damage source with no player, one by another
        // player, one with the copper sword, and one while awake.
        new Zombie(game.level).m_6469_(game.level.damageSources().m_269264_(), 100.0F);
        Player other = new Player(game.level);
        Zombie zombie = new Zombie(game.level);
        while (!zombie.isDeadOrDying()) {
            other.attack(zombie);
        }
        game.give(MurasamaMod.MURASAMA_COPPER);
        game.kill(new Zombie(game.level));
        game.player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        // Puts the plain sword back and wakes it; a kill now leaves KillCount at 0.
        awake(0);
        game.kill(new Zombie(game.level));
        assertEquals(0, Game.tag(sword, "KillCount"));
    }

    @Test
    void rightClickAwakensOnlyAtTheThreshold() {
        // 29 is one below the threshold, so use prints nothing and the sword stays asleep.
        sword.m_41784_().m_128405_("KillCount", 29);
        assertEquals("", Game.out(game::use));
        assertEquals(0, Game.tag(sword, "CustomModelData"));
        sword.m_41784_().m_128405_("KillCount", 30);
        String out = Game.out(game::use);
        assertEquals(1, Game.tag(sword, "CustomModelData"));
        assertEquals(0, Game.tag(sword, "KillCount"));
        assertEquals(1, Game.count(out, "sound murasama:murasama_kill_sound"));
        // A second use while awake prints nothing and changes nothing.
        assertEquals("", Game.out(game::use));
        assertEquals(1, Game.tag(sword, "CustomModelData"));
    }

    @Test
    void awakeSwordIsStrongerAndHitsForAShareOfMaxHealth() {
        EnderDragon dragon = new EnderDragon(game.level);
        assertEquals(7.0, Game.modifier(sword, Attributes.f_22281_));
        assertEquals(-2.6, Game.modifier(sword, Attributes.f_22283_));
        assertEquals(2.0, Game.modifier(sword, ForgeMod.ENTITY_REACH.get()));
        assertEquals(Rarity.UNCOMMON, sword.m_41720_().m_41460_(sword));
        game.player.attack(dragon);
        // The asleep hit takes 8, the sword's 7 plus the player's base attack of 1, leaving 192 of
        // the dragon's 200; awake, 21 + 1 gives the 22 below.
        assertEquals(192.0F, dragon.getHealth());

        awake(0);
        assertEquals(21.0, Game.modifier(sword, Attributes.f_22281_));
        assertEquals(0.0, Game.modifier(sword, Attributes.f_22283_));
        assertEquals(4.0, Game.modifier(sword, ForgeMod.ENTITY_REACH.get()));
        assertEquals(Rarity.RARE, sword.m_41720_().m_41460_(sword));
        game.player.attack(dragon);
        // 22 from the hit and 200 x 0.10 / 100 = 0.2 more
        assertEquals(192.0F - 22.2F, dragon.getHealth(), 1e-4);
    }

    @Test
    void swordSleepsAgainOnlyAfterTheTimeout() {
        // 14 s is inside the default 15 s timeout, so one tick keeps it awake.
        awake(14_000);
        tick();
        assertEquals(1, Game.tag(sword, "CustomModelData"));
        awake(16_000);
        // An attack between backdating and ticking keeps the sword awake, so attacking counts as
        // activity even 16 s after the tag's time.
        game.player.attack(new Zombie(game.level));
        tick();
        assertEquals(1, Game.tag(sword, "CustomModelData"));
        awake(16_000);
        // 16 s with no attack exceeds the 15 s timeout, so this tick puts it to sleep.
        tick();
        assertEquals(0, Game.tag(sword, "CustomModelData"));
    }

    @Test
    void hudShowsChargeOrEnergyForMurasamaOnly() {
        // 15 of 30 kills shows 50% at the default position (10, 10); 45 kills still shows 100%, so
        // the charge is capped.
        sword.m_41784_().m_128405_("KillCount", 15);
        assertEquals("draw \"Charge: 50%\" at (10, 10) color #FFFFFF\n", hud());
        sword.m_41784_().m_128405_("KillCount", 45);
        assertTrue(hud().contains("\"Charge: 100%\""));
        // Awake, energy is the share of the 15 s timeout left: 7.5 s gone leaves 50%, and the
        // milliseconds between setting the tag and drawing can round it to 49%.
        awake(7_500);
        String energy = hud();
        assertTrue(energy.contains("\"Energy: 49%\"") || energy.contains("\"Energy: 50%\""), energy);
        awake(20_000);
        // 20 s is past the timeout and shows 0%, not a negative value.
        assertTrue(hud().contains("\"Energy: 0%\""));
        game.give(MurasamaMod.MURASAMA_COPPER);
        // Nothing is drawn while another sword is held.
        assertEquals("", hud());
    }
}
