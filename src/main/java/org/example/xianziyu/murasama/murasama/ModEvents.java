/*
 * Combat hooks that drive MurasamaItem's state. When a death's source resolves to a player whose
 * main-hand stack is the blade, and the blade is not awake, the blade gains one kill toward its
 * charge. When that player attacks on the server, an awake blade deals bonus damage scaled to the
 * target's maximum health. In every state the attack also restamps LastAttackTime, which
 * ModTickHandler compares against the timeout to put the blade back to sleep.
 */
package org.example.xianziyu.murasama.murasama;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.example.xianziyu.murasama.config.MurasamaConfig;

@Mod.EventBusSubscriber(modid = "murasama")
public class ModEvents {
    // 击杀事件处理
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // 确保击杀者是玩家
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack mainHandItem = player.m_21205_();
            if (mainHandItem.m_41720_() instanceof MurasamaItem murasamaItem) {
                var tag = mainHandItem.m_41784_();
                int modelData = tag.m_128451_("CustomModelData");

                // 只有在沉睡模式下才增加击杀计数
                if (modelData != 1) {
                    // Kills made while CustomModelData is 1 are not counted, so the next charge
                    // starts from the zero that m_7203_ wrote on awakening. This handler has no
                    // side check of its own; onEntityKilled limits the charge-complete sound to
                    // the side where level.f_46443_ is false.
                    murasamaItem.onEntityKilled(mainHandItem, 1, player.m_9236_(), player);
                    // 重新设置标签
                    mainHandItem.m_41751_(mainHandItem.m_41783_());
                }
            }
        }
    }

    // 攻击事件处理（额外伤害逻辑）
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();

        // 仅在服务端执行伤害计算
        if (player.m_9236_().f_46443_) {
            return;
        }

        ItemStack mainHandItem = player.m_21205_();
        // Past this check, every server-side attack with the blade ends by restamping
        // LastAttackTime, whether the blade is awake or not and whatever the target is; this is
        // what keeps the awake state alive between hits.
        if (mainHandItem.m_41720_() instanceof MurasamaItem murasamaItem) {
            CompoundTag tag = mainHandItem.m_41784_();
            int modelData = tag.m_128451_("CustomModelData");

            // 仅在苏醒状态下进行额外伤害计算
            if (modelData == 1) {
                if (event.getTarget() instanceof LivingEntity target) {
                    // 从配置中获取额外伤害百分比
                    double additionalDamagePercent = MurasamaConfig.ADDITIONAL_DAMAGE_PERCENT.get();
                    
                    // 基于目标最大生命值计算额外伤害
                    double maxHealth = target.m_21233_();
                    // Example: a target with 20 maximum health and the percent set to 10 takes 2.0
                    // extra, cast to float below. The bonus depends on maximum health, not current
                    // health.
                    double additionalDamage = maxHealth * (additionalDamagePercent / 100.0);
                    
                    // 额外伤害使用的伤害来源
                    DamageSource extraDamageSource = target.m_269291_().m_269264_();
                    
                    // 对目标造成额外伤害（服务端执行）
                    // The extra hit keeps the target's hurt time as it was, so the player's own
                    // hit that follows still lands in full instead of only its excess.
                    int invulnerableTime = target.f_19802_;
                    target.m_6469_(extraDamageSource, (float) additionalDamage);
                    target.f_19802_ = invulnerableTime;
                }
            }

            // 无论什么状态，都更新最后攻击时间
            murasamaItem.setLastAttackTime(mainHandItem, System.currentTimeMillis());
        }
    }
}
