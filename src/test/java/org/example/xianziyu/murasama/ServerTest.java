/*
 * Sets the dist to dedicated server in a static block, then checks that a kill with the sword
 * still counts. It also checks that a posted HUD render event draws nothing.
 */
package org.example.xianziyu.murasama;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;

/** The mod loaded as on a dedicated server: the client-only HUD subscriber stays out, the rest is there. */
class ServerTest {
    static {
        // Runs when this class initializes, before the instance field below creates a Game, so a
        // first load of Game in this JVM sees the server dist.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
    }

    private final Game game = new Game();

    @Test
    void onADedicatedServerOnlyTheHudIsLeftOut() {
        ItemStack sword = game.give(MurasamaMod.MURASAMA);
        game.kill(new Zombie(game.level));
        assertEquals(1, Game.tag(sword, "KillCount"));
        assertEquals("", Game.out(() -> MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics()))));
    }
}
