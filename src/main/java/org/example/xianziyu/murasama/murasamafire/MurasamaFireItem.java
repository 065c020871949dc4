/*
 * Fire-themed sword with two states stored as CustomModelData on the stack. Use toggles the state
 * server-side, and the attribute and rarity methods read it back to pick stronger or weaker
 * main-hand stats and RARE or UNCOMMON. On a server-side hit it applies a blazing-brand effect,
 * preferring one registered as cataclysm:blazing_brand over the mod's own BLAZING_BRAND. It raises
 * the level by one per hit up to MAX_AMPLIFIER, then heals the attacker by an amount that grows
 * with that level.
 */
package org.example.xianziyu.murasama.murasamafire;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import org.example.xianziyu.murasama.MurasamaMod;

public class MurasamaFireItem extends SwordItem {
    private static final String TAG_CUSTOM_MODEL_DATA = "CustomModelData";
    public static final int MODEL_SHEATHED = 0;
    public static final int MODEL_ACTIVE = 1;

    private static final int EFFECT_DURATION = 120; // 6秒
    /**
     * Caps the amplifier, not the number of hits: once a target is at 4, further hits keep
     * applying 4.
     */
    private static final int MAX_AMPLIFIER = 4;      // 最大5级

    // 属性UUID（唯一标识符）
    private static final UUID ATTACK_DAMAGE_UUID =
            UUID.fromString("f1a2b3c4-5d6e-7f80-9a0b-1c2d3e4f5a6b");
    private static final UUID ATTACK_SPEED_UUID =
            UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    private static final UUID REACH_UUID =
            UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f1234567890a");

    public MurasamaFireItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = ArrayListMultimap.create();

        if (slot == EquipmentSlot.MAINHAND) {
            int model = stack.m_41784_().m_128451_(TAG_CUSTOM_MODEL_DATA);
            // Only an exact MODEL_ACTIVE counts as active; a missing value reads as 0, and any
            // other number gets the sheathed stats.
            boolean isActive = model == MODEL_ACTIVE;

            // 根据模型状态应用属性
            final double damageBonus = isActive ? 1.0 + 12.0 + 6.0 : 1.0 + 6.0;
            final double speedBonus = isActive ? -0.5 : -2.6;
            final double reachBonus = isActive ? 2.0 + 2.0 : 2.0;

            modifiers.put(Attributes.f_22281_,
                    new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier",
                            damageBonus, AttributeModifier.Operation.ADDITION));

            modifiers.put(Attributes.f_22283_,
                    new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier",
                            speedBonus, AttributeModifier.Operation.ADDITION));

            modifiers.put(ForgeMod.ENTITY_REACH.get(),
                    new AttributeModifier(REACH_UUID, "Weapon modifier",
                            reachBonus, AttributeModifier.Operation.ADDITION));
        }

        return modifiers;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        int model = stack.m_41784_().m_128451_(TAG_CUSTOM_MODEL_DATA);
        // Uses the same exact-match test as the attribute code, so rarity and stats agree on which
        // state the stack is in.
        return model == MODEL_ACTIVE ? Rarity.RARE : Rarity.UNCOMMON;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The base hit handling runs first and its result is discarded; this method returns true
        // on every path.
        super.m_7579_(stack, target, attacker);

        if (!target.m_9236_().m_5776_() && attacker instanceof LivingEntity) {
            int amplifier = 0;
            // 检查是否有Cataclysm的焚之印
            ResourceLocation cataclysmBlazingBrandId = new ResourceLocation("cataclysm", "blazing_brand");
            // Looked up on every hit. When the lookup gives null, the mod's own effect is both
            // read and applied.
            MobEffect cataclysmBlazingBrand = BuiltInRegistries.f_256974_.m_7745_(cataclysmBlazingBrandId);
            // The level is read from the cataclysm effect if the target has it, otherwise from the
            // mod's own, and stays 0 with neither. Whenever the cataclysm effect is registered it
            // is the one applied, so own brand at 1 becomes cataclysm brand at 2.
            if (cataclysmBlazingBrand != null && target.m_21023_(cataclysmBlazingBrand)) {
                // 优先叠加Cataclysm的焚之印
                amplifier = target.m_21124_(cataclysmBlazingBrand).m_19564_() + 1;
            } else if (target.m_21023_(MurasamaMod.BLAZING_BRAND.get())) {
                // 没有则叠加自己的焚之印
                amplifier = target.m_21124_(MurasamaMod.BLAZING_BRAND.get()).m_19564_() + 1;
            }
            // A target already at amplifier 4 computes 5 here and is held at 4.
            amplifier = Math.min(amplifier, MAX_AMPLIFIER);

            // 施加特效：如果 Cataclysm 的 Blazing Brand 存在，就用它
            if (cataclysmBlazingBrand != null) {
                target.m_7292_(new MobEffectInstance(
                        cataclysmBlazingBrand,
                        EFFECT_DURATION,
                        amplifier,
                        false,
                        true
                ));
            } else {
                // 否则用自己的
                target.m_7292_(new MobEffectInstance(
                        MurasamaMod.BLAZING_BRAND.get(),
                        EFFECT_DURATION,
                        amplifier,
                        false,
                        true
                ));
            }

            // 吸血逻辑
            double lifeStealValue = (attacker.m_21233_() * 0.01) + 1.0;
            // Heal is (0.01 × attacker.m_21233_() + 1) × (capped amplifier + 1). For example, 20
            // from m_21233_ and amplifier 2 give 1.2 × 3 = 3.6, and the multiplier never exceeds
            // 5.
            int effectLevel = amplifier + 1; // 转换等级
            float healAmount = (float) (lifeStealValue * effectLevel);
            attacker.m_5634_(healAmount);
        }

        return true;
    }

    // 右键切换模型状态
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            // A missing value reads as 0, so a new stack's first use switches to MODEL_ACTIVE. The
            // write goes into the stack's own tag, which the attribute and rarity methods read.
            int currentModel = tag.m_128451_(TAG_CUSTOM_MODEL_DATA);
            // Any value other than MODEL_SHEATHED goes back to MODEL_SHEATHED.
            int newModel = currentModel == MODEL_SHEATHED ? MODEL_ACTIVE : MODEL_SHEATHED;
            tag.m_128405_(TAG_CUSTOM_MODEL_DATA, newModel);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("item.murasama_fire.flavor")
                .m_130940_(ChatFormatting.DARK_RED));

        // While Shift is held, the two dark red description lines replace the gray prompt.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237115_("item.murasama_fire.shift.desc1")
                    .m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237115_("item.murasama_fire.shift.desc2")
                    .m_130940_(ChatFormatting.DARK_RED));
        } else {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237115_("item.murasama_fire.shift.prompt")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }

}
