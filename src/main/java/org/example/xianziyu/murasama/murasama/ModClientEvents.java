/*
 * Draws a one-line HUD readout after each GUI render on the client, but only while the stack in
 * mainHandStack is a MurasamaItem. The stack's CustomModelData value picks the reading. At 0 it
 * shows the kill charge from MurasamaItem.getChargePercent, measured against the configured kill
 * threshold. Any other value shows the remaining energy from getRemainingEnergyPercent, measured
 * against the configured inactivity timeout.
 */
package org.example.xianziyu.murasama.murasama;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.example.xianziyu.murasama.config.ClientConfig;
import org.example.xianziyu.murasama.config.MurasamaConfig;

@Mod.EventBusSubscriber(modid = "murasama", value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();

        // 没有玩家或游戏暂停时不渲染
        if (mc.f_91074_ == null || mc.m_91104_()) {
            return;
        }

        ItemStack mainHandStack = mc.f_91074_.m_21205_();
        if (!(mainHandStack.m_41720_() instanceof MurasamaItem)) {
            return;
        }

        Font font = mc.f_91062_;
        // 直接使用事件中传递的GuiGraphics
        GuiGraphics guiGraphics = event.getGuiGraphics();

        // HUD位置从配置文件中读取
        int x = ClientConfig.UI_X.get();
        int y = ClientConfig.UI_Y.get();

        String displayText;

        // 根据模型状态决定显示内容
        int modelData = mainHandStack.m_41784_().m_128451_("CustomModelData");

        if (modelData == 0) { // 沉睡状态 -> 显示充能百分比
            int killCountThreshold = MurasamaConfig.KILL_COUNT_THRESHOLD.get();
            // Example: with a threshold of 20, a KillCount of 7 reads 35, and 25 kills is capped
            // at 100.
            int chargePercent = MurasamaItem.getChargePercent(mainHandStack, killCountThreshold);
            displayText = Component.m_237110_("murasama.charge", chargePercent).getString();
        } else { // 苏醒状态 -> 显示剩余能量百分比
            long currentTime = System.currentTimeMillis();
            // Seconds become milliseconds, so 30 gives 30000; the 1000L operand makes the product
            // a long. LastAttackTime is written by the server-side handlers and is compared here
            // with this client's own clock.
            long inactivityTimeoutMillis = MurasamaConfig.INACTIVITY_TIMEOUT_SECONDS.get() * 1000L;
            int energyPercent = MurasamaItem.getRemainingEnergyPercent(mainHandStack, currentTime, inactivityTimeoutMillis);
            displayText = Component.m_237110_("murasama.energy", energyPercent).getString();
        }

        // 渲染文本
        guiGraphics.m_280488_(font, displayText, x, y, 0xFFFFFF);
    }
}
