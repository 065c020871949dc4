/*
 * A sword that switches between a sleeping state and an awake state. The state is the
 * CustomModelData int in the stack's tag, stored beside KillCount, LastAttackTime and
 * ChargedSoundPlayed. Kills reported through onEntityKilled raise KillCount and play a sound the
 * first time the charge reaches 100%. A right-click with enough kills sets the state to 1, zeroes
 * the count and stamps LastAttackTime. While the state is 1, getAttributeModifiers and m_41460_
 * return the stronger values, until ModTickHandler resets the state to 0; the static percent
 * helpers compute the figures for the client HUD.
 */
package org.example.xianziyu.murasama.murasama;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;

import org.example.xianziyu.murasama.config.MurasamaConfig;

public class MurasamaItem extends SwordItem {
    // 属性 UUID 保持不变，用于修改器
    private static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private static final UUID REACH_MODIFIER_UUID = UUID.fromString("a5a2d2d3-3f7b-4e8c-a1b9-6c8e5d3f2a1b");

    /**
     * Holds a System.currentTimeMillis value, written on attacks, kills and awakening, and read by
     * the tick handler and by the energy percentage.
     */
    private static final String TAG_LAST_ATTACK_TIME = "LastAttackTime";
    /**
     * Makes the charge-complete sound fire once per charge cycle; m_7203_ clears it on awakening
     * so the next cycle can play it again.
     */
    private static final String TAG_CHARGED_SOUND_PLAYED = "ChargedSoundPlayed";

    /**
     * Amounts added with ADDITION by getAttributeModifiers whenever CustomModelData is anything
     * other than 1.
     */
    private static final double SHEATHED_DAMAGE = 7.0;
    private static final double SHEATHED_SPEED = -2.6;
    private static final double SHEATHED_REACH = 2.0;

    /**
     * Amounts used only when CustomModelData is exactly 1: triple the sleeping damage, a speed
     * term of zero and double the reach bonus.
     */
    private static final double ACTIVE_DAMAGE = 21.0;
    private static final double ACTIVE_SPEED = 0;
    private static final double ACTIVE_REACH = 4.0;

    public MurasamaItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Only the exact value 1 counts as awake here, the same test used by getAttributeModifiers and
     * the tick handler.
     */
    @Override
    public Rarity m_41460_(ItemStack stack) {
        // 在苏醒状态下，稀有度变为“稀有 (Rare)”
        if (stack.m_41784_().m_128451_("CustomModelData") == 1) {
            return Rarity.RARE;
        }
        // 默认为“罕见 (Uncommon)”
        return Rarity.UNCOMMON;
    }

    // 重写此方法以根据状态动态应用属性修改器
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // 首先，获取父类的属性修改器
        Multimap<Attribute, AttributeModifier> originalModifiers = super.getAttributeModifiers(slot, stack);
        // Other slots keep the parent's modifiers unchanged; only the main hand gets the
        // state-dependent set.
        if (slot != EquipmentSlot.MAINHAND) {
            return originalModifiers;
        }

        // 创建一个新的Multimap来存储修改后的属性
        Multimap<Attribute, AttributeModifier> newModifiers = LinkedHashMultimap.create();

        // 遍历所有原始的属性修改器
        for (Attribute attr : originalModifiers.keySet()) {
            // 如果当前属性不是我们想要完全重写的基础攻速和攻击伤害，则保留它
            if (attr != Attributes.f_22281_ && attr != Attributes.f_22283_) {
                // Leaving out the parent's entries for these two attributes means the values added
                // below replace the tier-based amounts given to the constructor instead of
                // stacking on them. The LinkedHashMultimap keeps the remaining entries in their
                // original order.
                newModifiers.putAll(attr, originalModifiers.get(attr));
            }
        }

        // 获取物品当前的状态
        var tag = stack.m_41784_();
        // Anything other than 1 takes the sleeping branch below.
        int customModelData = tag.m_128451_("CustomModelData");

        double damageValue;
        double speedValue;
        double reachValue;

        // 根据状态决定使用哪一组属性值
        if (customModelData == 1) {
            // 苏醒状态 (模型ID为1)
            damageValue = ACTIVE_DAMAGE;
            speedValue = ACTIVE_SPEED;
            reachValue = ACTIVE_REACH;
        } else {
            // 沉睡状态 (模型ID为0)
            damageValue = SHEATHED_DAMAGE;
            speedValue = SHEATHED_SPEED;
            reachValue = SHEATHED_REACH;
        }

        // 添加我们新的、状态相关的属性修改器
        newModifiers.put(Attributes.f_22281_, new AttributeModifier(
                BASE_ATTACK_DAMAGE_UUID, "Weapon modifier",
                damageValue,
                AttributeModifier.Operation.ADDITION));

        newModifiers.put(Attributes.f_22283_, new AttributeModifier(
                BASE_ATTACK_SPEED_UUID, "Weapon modifier",
                speedValue,
                AttributeModifier.Operation.ADDITION));

        // Reach is a Forge attribute the parent does not set. It adds 2.0 while asleep and 4.0
        // while awake.
        newModifiers.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(
                REACH_MODIFIER_UUID, "Weapon reach",
                reachValue,
                AttributeModifier.Operation.ADDITION));

        // 返回经过我们完全控制的新属性集
        return newModifiers;
    }

    // 添加物品信息
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // 检查玩家是否按住了Shift键
        if (Screen.m_96638_()) {
            // Both branches add four lines, each starting with a blank one; the rest are
            // translation keys.
            tooltipComponents.add(Component.m_237115_(""));
            tooltipComponents.add(Component.m_237115_("item.murasama.murasama.shift.desc1"));
            tooltipComponents.add(Component.m_237115_("item.murasama.murasama.shift.desc2"));
            tooltipComponents.add(Component.m_237115_("item.murasama.murasama.shift.desc3"));
        } else {
            // 显示提示信息
            tooltipComponents.add(Component.m_237115_(""));
            tooltipComponents.add(Component.m_237115_("item.murasama.murasama.desc.line"));
            tooltipComponents.add(Component.m_237115_(""));
            tooltipComponents.add(Component.m_237115_("item.murasama.murasama.shift.prompt"));
        }
    }

    // 主手右键使用物品：满足条件时唤醒武器
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player,
                                                      InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // State changes happen only where level.f_46443_ is false, the same gate the server-side
        // event handlers use; the other side just returns the holder.
        if (!level.f_46443_) {
            CompoundTag tag = itemStack.m_41784_();
            // Example: with a threshold of 20 and a KillCount of 23, the blade wakes, and the
            // three surplus kills are lost when the count is reset to 0.
            int currentModelData = tag.m_128451_("CustomModelData");

            // 从配置中获取击杀计数阈值
            int killCountThreshold = MurasamaConfig.KILL_COUNT_THRESHOLD.get();

            // 只有在沉睡且击杀数达到配置值时，才能在主手右键唤醒
            if (currentModelData == 0 && getKillCount(itemStack) >= killCountThreshold) {
                // 唤醒武器
                tag.m_128405_("CustomModelData", 1);
                // 重置击杀数和声音播放标记
                setKillCount(itemStack, 0);
                tag.m_128379_(TAG_CHARGED_SOUND_PLAYED, false); // 重置标记
                // Stamping the time on awakening gives a full timeout window before ModTickHandler
                // can put the blade back to sleep, even if it has not attacked yet.
                this.setLastAttackTime(itemStack, System.currentTimeMillis());

                // 播放苏醒音效
                SoundEvent killSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("murasama", "murasama_kill_sound"));
                // The sound is looked up by id at use time; if none is registered the blade still
                // wakes, just silently.
                if (killSound != null) {
                    level.m_5594_(null, player.m_20183_(), killSound, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
            // 右键不会消耗物品或改变其他状态
        }
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }


    /**
     * Adds amount to KillCount and refreshes LastAttackTime. It then compares the capped
     * percentage before and after the kill to catch the moment the charge crosses 100%.
     */
    public void onEntityKilled(ItemStack stack, int amount, Level level, Player player) {
        CompoundTag tag = stack.m_41784_();

        // 从配置中获取目标击杀数
        int killCountThreshold = MurasamaConfig.KILL_COUNT_THRESHOLD.get();

        // 记录充能前的百分比
        int oldKillCount = tag.m_128451_("KillCount");
        // The percentage is an integer capped at 100, and 0 when the threshold is not positive.
        // With a threshold of 20, 19 kills give 95 and 20 kills give 100.
        int oldPercentage = killCountThreshold > 0 ? Math.min(oldKillCount * 100 / killCountThreshold, 100) : 0;

        // 增加击杀数
        int newKillCount = oldKillCount + amount;
        tag.m_128405_("KillCount", newKillCount);
        this.setLastAttackTime(stack, System.currentTimeMillis());

        // 计算新的百分比
        int newPercentage = killCountThreshold > 0 ? Math.min(newKillCount * 100 / killCountThreshold, 100) : 0;

        // 检查是否刚刚达到100%，并且是首次达成、非客户端
        if (oldPercentage < 100 && newPercentage >= 100 && !tag.m_128471_(TAG_CHARGED_SOUND_PLAYED) && !level.f_46443_) {
            // Example: going from 19 to 20 kills moves 95 to 100 and plays the sound. A 21st kill
            // starts from 100, so the oldPercentage test skips it; the flag also blocks a replay
            // until awakening clears it.
            tag.m_128379_(TAG_CHARGED_SOUND_PLAYED, true); // 在服务端设置标志

            // 播放“充能满”提示音
            SoundEvent chargingSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("murasama", "murasama_charging_complete_sound"));
            if (chargingSound != null) {
                // Volume 3.0 makes this louder than the 1.0 used for the awakening sound.
                level.m_5594_(null, player.m_20183_(), chargingSound, SoundSource.PLAYERS, 3.0F, 1.0F);
            }
        }
    }

    // 不带玩家参数的重载，不做任何处理
    public void onEntityKilled(ItemStack stack, int amount) {
    }

    /**
     * Read on every tick by ModTickHandler to measure inactivity.
     */
    public long getLastAttackTime(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        return tag.m_128454_(TAG_LAST_ATTACK_TIME);
    }

    public void setLastAttackTime(ItemStack stack, long time) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128356_(TAG_LAST_ATTACK_TIME, time);
    }

    /**
     * Package-private; m_7203_ compares it against the configured threshold.
     */
    int getKillCount(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        return tag.m_128451_("KillCount");
    }

    /**
     * Used only by m_7203_ to zero the count on awakening.
     */
    private void setKillCount(ItemStack stack, int count) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("KillCount", count);
    }

    // 根据距离上次攻击的时间计算剩余能量百分比
    public static int getRemainingEnergyPercent(ItemStack stack, long currentTime, long inactivityTimeoutMillis) {
        // Static, so the client HUD can call it with just the stack.
        CompoundTag tag = stack.m_41784_();
        long lastAttackTime = tag.m_128454_(TAG_LAST_ATTACK_TIME);

        // Example: with a 10000 ms timeout and the last attack 4000 ms ago, 6000 ms remain and the
        // result is 60. Integer division truncates, so 6999 ms remaining reads as 69.
        long timeSinceLastAttack = currentTime - lastAttackTime;

        // 如果时间差超过超时时间，返回0%
        if (timeSinceLastAttack >= inactivityTimeoutMillis) {
            return 0;
        }

        long remainingTime = inactivityTimeoutMillis - timeSinceLastAttack;
        return (int) (remainingTime * 100 / inactivityTimeoutMillis);
    }

    // 根据击杀数计算充能百分比，最高100
    public static int getChargePercent(ItemStack stack, int killCountThreshold) {
        // Reads KillCount straight from the tag, so it needs no item instance and works from the
        // HUD.
        int currentKills = stack.m_41784_().m_128451_("KillCount");

        // 确保killCountThreshold为正值
        if (killCountThreshold <= 0) {
            return 0;
        }

        // Example: 7 kills against a threshold of 20 gives 35, while 25 kills gives 125, which the
        // next line clips to 100.
        int percentage = currentKills * 100 / killCountThreshold;

        // 百分比上限为100
        return Math.min(percentage, 100);
    }
}
