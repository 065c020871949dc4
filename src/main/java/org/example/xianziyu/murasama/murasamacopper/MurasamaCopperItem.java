/*
 * Copper-tier sword that may inflict and deepen the mod's TETANUS effect on hit, gives fixed
 * main-hand stats through three constant modifiers, and builds a tooltip that expands into a
 * multi-line guide while Shift is held. The hit handler reads the target's current effect before
 * replacing it, so each successful roll raises the level by one. It then hands the hit to
 * SwordItem's own handling and returns that result.
 */
package org.example.xianziyu.murasama.murasamacopper;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import org.example.xianziyu.murasama.MurasamaMod;

public class MurasamaCopperItem extends SwordItem {

    /**
     * Fixed ids give each modifier the same identity every time the map is rebuilt, so each
     * attribute carries one modifier from this item rather than a new one per call.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("a1b2c3d4-5678-90ab-cdef-111111111111");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("b2c3d4e5-6789-0abc-def0-222222222222");
    private static final UUID REACH_UUID = UUID.fromString("c3d4e5f6-7890-abcd-ef01-333333333333");

    public MurasamaCopperItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Runs only when the target's level is not client-side, and then only on a 25% roll
        // (Math.random() below 0.25), so roughly one hit in four applies the effect.
        if (!target.m_9236_().f_46443_ && Math.random() < 0.25) {
            // 在现有等级上叠加
            MobEffectInstance current = target.m_21124_(MurasamaMod.TETANUS.get());
            // With no existing effect the amplifier starts at 0, and an existing amplifier 2
            // becomes 3. Nothing caps the value, and each successful roll applies a fresh 200-tick
            // instance. The two false flags make it non-ambient with hidden particles.
            int newAmplifier = current != null ? current.m_19564_() + 1 : 0;
            target.m_7292_(new MobEffectInstance(MurasamaMod.TETANUS.get(), 200, newAmplifier, false, false));
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // A new map is built on each call, and any slot other than MAINHAND gets it empty. The
        // constructor's attackDamage and attackSpeed are not put into this map; only the three
        // constants below are.
        Multimap<Attribute, AttributeModifier> modifiers = ArrayListMultimap.create();

        if (slot == EquipmentSlot.MAINHAND) {
            // 攻击伤害：+5
            modifiers.put(Attributes.f_22281_, new AttributeModifier(
                    ATTACK_DAMAGE_UUID,
                    "Weapon modifier",
                    5.0,
                    AttributeModifier.Operation.ADDITION
            ));

            // 攻击速度：-1
            modifiers.put(Attributes.f_22283_, new AttributeModifier(
                    ATTACK_SPEED_UUID,
                    "Weapon modifier",
                    -1.0,
                    AttributeModifier.Operation.ADDITION
            ));

            // 攻击范围：+1
            modifiers.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(
                    REACH_UUID,
                    "Weapon modifier",
                    1.0,
                    AttributeModifier.Operation.ADDITION
            ));
        }

        return modifiers;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("item.murasama.copper_guide.prompt.1").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x4B8C4A))));

        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            // The guide is resolved to a plain string so it can be cut on newline characters. Each
            // piece then becomes its own tooltip line in the same green as the prompt above.
            String content = Component.m_237115_("item.murasama.copper_guide.shift_content").getString();

            // 如果有换行，就手动切块
            String[] lines = content.split("\\n"); // 注意双反斜杠，因为正则
            for (String line : lines) {
                tooltip.add(Component.m_237113_(line).m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x4B8C4A))));
            }
        } else {
            tooltip.add(Component.m_237115_(""));
            // Without Shift, a single gold prompt line is shown in place of the guide.
            tooltip.add(Component.m_237115_("item.murasama.copper_guide.prompt").m_130940_(ChatFormatting.GOLD));
        }
    }

}
