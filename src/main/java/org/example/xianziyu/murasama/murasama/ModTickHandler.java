/*
 * On each server player tick, at the START phase, checks whether the main-hand MurasamaItem has
 * gone longer than the configured timeout without an attack. If it is awake (CustomModelData 1),
 * the handler sets it back to 0 and writes the tag to the stack. The check runs only while the
 * blade is held in the main hand, so an awake blade that was put away drops back on the first tick
 * it is held again.
 */
package org.example.xianziyu.murasama.murasama;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.example.xianziyu.murasama.config.MurasamaConfig;

@Mod.EventBusSubscriber(modid = "murasama")
public class ModTickHandler {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        // 只在服务端、tick开始阶段处理
        if (player.m_9236_().f_46443_ || event.phase != TickEvent.Phase.START) {
            return;
        }

        ItemStack mainHandItem = player.m_21205_();
        if (mainHandItem.m_41720_() instanceof MurasamaItem murasamaItem) {

            long currentTime = System.currentTimeMillis();
            
            // 从MurasamaItem获取最后攻击时间
            long lastAttackTime = murasamaItem.getLastAttackTime(mainHandItem);
            
            // 检查是否超过设定时间没有攻击
            long inactivityTimeoutMillis = MurasamaConfig.INACTIVITY_TIMEOUT_SECONDS.get() * 1000L;
            // The comparison is strictly greater. With a 30 s timeout, exactly 30000 ms since the
            // last attack keeps the blade awake for that tick, while the HUD, which uses >=,
            // already reads 0%.
            if (currentTime - lastAttackTime > inactivityTimeoutMillis) {
                CompoundTag tag = mainHandItem.m_41784_();
                int modelData = tag.m_128451_("CustomModelData");

                // 如果当前是响应模式且超过时间没攻击，切换回沉睡模式
                if (modelData == 1) {
                    tag.m_128405_("CustomModelData", 0);
                    mainHandItem.m_41751_(tag);
                }
            }
        }
    }
}
