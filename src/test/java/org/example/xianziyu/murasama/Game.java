/*
 * Gives each test a fresh level and player on top of the single load, with helpers for the steps
 * tests repeat. A test can put a registered item in the main hand, use it, hit a target until it
 * dies, and read an int tag or summed attribute modifiers. It can also capture System.out, so
 * tests assert on printed sounds, explosions, drops and drawn text.
 */
package org.example.xianziyu.murasama;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** The mod loaded once per test JVM into a temporary game directory, and a player in a level. */
final class Game {
    static final Path DIR;
    static final List<String> MODS;

    static {
        try {
            DIR = Files.createTempDirectory("murasama-game");
            MODS = ModLoader.load(DIR);
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so a failed load is wrapped;
            // Game then fails to initialize and every test touching it errors.
            throw new ExceptionInInitializerError(e);
        }
    }

    final Level level = new Level(false);
    final Player player = new Player(level);

    Game() {
        // Each new Game overwrites the client's player, so client-side code such as the HUD sees
        // the most recently built Game's player.
        Minecraft.m_91087_().f_91074_ = player;
    }

    ItemStack give(RegistryObject<Item> item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        // Tests keep this returned stack and read its tags and damage after later actions.
        return player.m_21205_();
    }

    void use() {
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    void kill(LivingEntity target) {
        // Hits until the target is dead with no cap on attempts, so a target that cannot die keeps
        // this loop running.
        while (!target.isDeadOrDying()) {
            player.attack(target);
        }
    }

    static int tag(ItemStack stack, String key) {
        return stack.m_41784_().m_128451_(key);
    }

    /** The sum of the stack's main-hand modifiers of the attribute. */
    static double modifier(ItemStack stack, Attribute attribute) {
        // With Guava's Multimap, an attribute with no modifiers gives an empty collection, so the
        // sum is 0.0 rather than an error.
        return stack.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, stack).get(attribute).stream()
                .mapToDouble(AttributeModifier::getAmount).sum();
    }

    /** What the action printed: sounds, explosions, spawned drops, drawn text. */
    static String out(Runnable action) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once; the finally block restores
        // System.out even if the action throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(old);
        }
        return bytes.toString();
    }

    static int count(String text, String part) {
        // Pattern.quote makes part literal, so dots in sound ids are not regex wildcards, and
        // limit -1 keeps trailing empty pieces: count("a,b,", ",") splits into ["a", "b", ""],
        // giving 3 - 1 = 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
