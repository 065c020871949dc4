// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the start. It loads the
// mods into the game directory (run/ unless --gameDir says otherwise), prints what registration
// gave, then takes the player's actions from standard input, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's Main, which parses its launch options and starts the client, this stub loads
 * the mods, lists what they registered and then plays the player's part from text commands read on
 * standard input.
 */
public class Main {
    private static final int MAX_ATTACKS_PER_KILL = 100_000;

    private final Level level = new Level(false);
    private final Player player = new Player(level);

    public static void main(String[] args) throws Exception {
        // Only the exact pair --gameDir <dir> is read; any other arguments fall back to run,
        // whereas the game accepts many options in any order.
        Path gameDir = Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "run");
        System.out.println("Loaded mods: " + ModLoader.load(gameDir) + " (game directory " + gameDir + ")");
        new Main().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    private void run(BufferedReader input) throws Exception {
        printRegistrations();
        // The game sets the local player only on joining a world; here it is set once, before the
        // first command is read.
        Minecraft.m_91087_().f_91074_ = player;
        System.out.println("Commands: give <item>, use, attack <zombie|dragon|player>, kill <zombie|dragon|player> [n],"
                + " wait <seconds>, tick, hud, tooltip [shift]");
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (!words[0].isEmpty()) {
                System.out.println("> " + line.trim());
                command(words);
            }
        }
    }

    private void printRegistrations() {
        System.out.println("Items: " + ForgeRegistries.ITEMS.getEntries().stream()
                .map(e -> e.getKey().toString()).filter(id -> !id.startsWith("minecraft:")).collect(Collectors.joining(", ")));
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getEntries().stream()
                .map(e -> e.getKey().toString()).collect(Collectors.joining(", ")));
        System.out.println("Effects: " + ForgeRegistries.MOB_EFFECTS.getEntries().stream()
                .map(e -> e.getKey() + " (" + e.getValue().getCategory() + ")").collect(Collectors.joining(", ")));
        for (Map.Entry<ResourceLocation, CreativeModeTab> entry : ForgeRegistries.CREATIVE_MODE_TABS.getEntries()) {
            CreativeModeTab tab = entry.getValue();
            System.out.println("Creative tab " + entry.getKey() + " \"" + tab.getDisplayName().getString() + "\", icon "
                    + tab.getIconItem() + ": " + tab.buildContents().stream().map(ItemStack::toString).collect(Collectors.joining(", ")));
        }
    }

    private void command(String[] words) throws InterruptedException {
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "give" -> give(argument);
            case "use" -> {
                var result = player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
                System.out.println("use: " + result.getResult() + ", holding " + player.m_21205_());
            }
            case "attack" -> {
                LivingEntity target = target(argument);
                if (target != null) {
                    player.attack(target);
                    System.out.println(describe(target) + "; player health " + player.getHealth() + "/" + player.m_21233_()
                            + ", holding " + player.m_21205_());
                }
            }
            case "kill" -> kill(argument, words.length > 2 ? words[2] : "1");
            case "wait" -> {
                try {
                    // The game runs 20 ticks a second, but this stub posts just one player tick
                    // after the sleep, however long it was, so wait 3 gives one tick rather than
                    // 60.
                    Thread.sleep((long) (Double.parseDouble(argument) * 1000));
                    tick();
                } catch (NumberFormatException e) {
                    System.out.println("Not a number of seconds: " + argument);
                }
            }
            case "tick" -> tick();
            case "hud" -> {
                System.out.println("hud:");
                MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics()));
            }
            case "tooltip" -> tooltip(argument.equals("shift"));
            default -> System.out.println("Unknown command: " + words[0]);
        }
    }

    private void give(String name) {
        Item item = name.contains(":") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(name))
                : ForgeRegistries.ITEMS.getEntries().stream().filter(e -> e.getKey().m_135815_().equals(name))
                        .map(Map.Entry::getValue).findFirst().orElse(null);
        if (item == null || name.isEmpty()) {
            System.out.println("Unknown item: " + name);
            return;
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        System.out.println("holding " + player.m_21205_());
    }

    private LivingEntity target(String kind) {
        switch (kind) {
            case "zombie":
                return new Zombie(level);
            case "dragon":
                return new EnderDragon(level);
            case "player":
                return new Player(level);
            default:
                System.out.println("Unknown target: " + kind);
                return null;
        }
    }

    private void kill(String kind, String times) {
        int count;
        try {
            count = Integer.parseInt(times);
        } catch (NumberFormatException e) {
            System.out.println("Not a number of kills: " + times);
            return;
        }
        for (int i = 0; i < count; i++) {
            LivingEntity target = target(kind);
            if (target == null) {
                return;
            }
            int attacks = 0;
            while (!target.isDeadOrDying() && attacks < MAX_ATTACKS_PER_KILL) {
                player.attack(target);
                attacks++;
            }
            System.out.println((target.isDeadOrDying() ? "killed " : "could not kill ") + kind + " in " + attacks
                    + " attack(s); holding " + player.m_21205_());
        }
    }

    private void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        System.out.println("tick: holding " + player.m_21205_());
    }

    private void tooltip(boolean shift) {
        Screen.shiftDown = shift;
        List<Component> lines = player.m_21205_().getTooltipLines(player, TooltipFlag.NORMAL);
        Screen.shiftDown = false;
        for (Component line : lines) {
            TextColor color = line.getStyle().getColor();
            System.out.println("  " + (color == null ? "" : "[" + color.serialize() + "] ") + line.getString());
        }
    }

    private static String describe(LivingEntity target) {
        return target + ": health " + target.getHealth() + "/" + target.m_21233_() + (target.isDeadOrDying() ? ", dead" : "")
                + ", effects " + target.getActiveEffects();
    }
}
