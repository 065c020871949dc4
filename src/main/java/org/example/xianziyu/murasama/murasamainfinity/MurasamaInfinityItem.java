/*
 * Defines a sword with two states stored in the stack's CustomModelData int, which m_7203_ toggles
 * and both m_7579_ and getAttributeModifiers read. The hit handler and the attribute set each test
 * whether the value equals MODEL_SHEATHED, so any other stored number behaves as active. The
 * tooltip shows MurasamaConfig.LOOTING_LEVEL, the same value ModEvents reads to multiply drops
 * from kills made with this item. The display name cycles through colours over time.
 */
package org.example.xianziyu.murasama.murasamainfinity;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;

import org.example.xianziyu.murasama.config.MurasamaConfig;

/**
 * Sword with two states held in the stack's "CustomModelData" int: MODEL_SHEATHED (0) and
 * MODEL_ACTIVE (1). The state decides both hit behaviour and main-hand attributes.
 */
public class MurasamaInfinityItem extends SwordItem {
    private static final String TAG_CUSTOM_MODEL_DATA = "CustomModelData";
    public static final int MODEL_SHEATHED = 0;
    public static final int MODEL_ACTIVE = 1;
    private final float attackSpeed;
    /**
     * The reach modifier uses this one fixed UUID in both states, while damage and speed use the
     * inherited f_41374_ and f_41375_.
     */
    private static final UUID REACH_MODIFIER_UUID = UUID.fromString("c9c0d4b4-1f3e-4b8a-9b6a-6e2f4d5a7c8b");

    public MurasamaInfinityItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
        this.attackSpeed = attackSpeed;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The tag is written only when level.f_46443_ is false, but the stack and level.m_5776_()
        // go into the result either way.
        if (!level.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int currentModel = tag.m_128451_(TAG_CUSTOM_MODEL_DATA);
            // Any stored value other than MODEL_SHEATHED flips to MODEL_SHEATHED, so an
            // unknown value resets on the next use.
            int newModel = currentModel == MODEL_SHEATHED ? MODEL_ACTIVE : MODEL_SHEATHED;
            tag.m_128405_(TAG_CUSTOM_MODEL_DATA, newModel);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Attackers that are not players skip all custom damage and get the SwordItem behaviour
        // from super.
        if (attacker instanceof Player player) {
            CompoundTag tag = stack.m_41783_();
            // A stack with no tag counts as MODEL_SHEATHED, matching getAttributeModifiers.
            int model = (tag != null) ? tag.m_128451_(TAG_CUSTOM_MODEL_DATA) : MODEL_SHEATHED;
            // The sheathed state deals a flat 1000 to every target, players included.
            if (model == MODEL_SHEATHED) {
                DamageSource source = player.m_269291_().m_269264_();
                target.m_6469_(source, 1000.0F);
                return true;
            } else {
                // Dragons take Float.MAX_VALUE damage, and their health is then also set to zero
                // with m_21153_.
                if (target instanceof EnderDragon dragon) {
                    dragon.m_6469_(player.m_269291_().m_269264_(), Float.MAX_VALUE);
                    dragon.m_21153_(0.0f);
                } else if (target instanceof Player targetPlayer) {
                    // Players wearing Avaritia infinity armor are hit with an explosion instead
                    boolean hasInfinityArmor = false;
                    // A stack from m_6168_() counts if its registry key has namespace avaritia and
                    // a path containing one of the four piece names. A single worn piece, such as
                    // avaritia:infinity_boots, is enough.
                    for (ItemStack armor : targetPlayer.m_6168_()) {
                        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(armor.m_41720_());
                        if (rl != null && "avaritia".equals(rl.m_135827_()) &&
                                (rl.m_135815_().contains("infinity_helmet") ||
                                        rl.m_135815_().contains("infinity_chestplate") ||
                                        rl.m_135815_().contains("infinity_leggings") ||
                                        rl.m_135815_().contains("infinity_boots"))) {
                            hasInfinityArmor = true;
                            break;
                        }
                    }
                    // A player target without such armor takes no damage from this branch, yet the
                    // method still returns true. With the armor, a power 25 explosion is created
                    // at the target's position, with the attacker as its source and
                    // Level.ExplosionInteraction.BLOCK.
                    if (hasInfinityArmor) {
                        targetPlayer.m_9236_().m_254849_(player, targetPlayer.m_20185_(), targetPlayer.m_20186_(), targetPlayer.m_20189_(),
                                25.0F, Level.ExplosionInteraction.BLOCK);
                    }
                    return true;
                } else {
                    // Every other target takes Float.MAX_VALUE damage, has its health set to zero,
                    // and then has m_6667_ called with the same source.
                    DamageSource source = player.m_269291_().m_269264_();
                    target.m_6469_(source, Float.MAX_VALUE);
                    target.m_21153_(0.0f);
                    target.m_6667_(source);
                }
                return true;
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        // Reports every stack as not damageable, whatever its tag.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = ArrayListMultimap.create();
        // Off-hand and armor slots get an empty map, so these stats apply only while the sword is
        // in the main hand.
        if (slot != EquipmentSlot.MAINHAND) return modifiers;
        CompoundTag tag = stack.m_41783_();
        // A missing tag reads as MODEL_SHEATHED. A stored 5, for example, is not MODEL_SHEATHED
        // and so gets the active set, while the next use of m_7203_ would flip it back to
        // MODEL_SHEATHED.
        int model = (tag != null) ? tag.m_128451_(TAG_CUSTOM_MODEL_DATA) : MODEL_SHEATHED;
        if (model == MODEL_SHEATHED) {
            // Sheathed values are +999 damage, -2.6 speed and +2 reach. Both states reuse the
            // same UUID for each attribute.
            modifiers.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Weapon modifier", 999.0, AttributeModifier.Operation.ADDITION));
            modifiers.put(Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Weapon modifier", -2.6, AttributeModifier.Operation.ADDITION));
            modifiers.put(ForgeMod.ENTITY_REACH.get(),
                    new AttributeModifier(REACH_MODIFIER_UUID, "Weapon modifier", 2.0, AttributeModifier.Operation.ADDITION));
        } else {
            // Active values are infinite damage, +4 speed and +20 reach, all added with
            // Operation.ADDITION.
            modifiers.put(Attributes.f_22281_,
                    new AttributeModifier(f_41374_, "Weapon modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
            modifiers.put(Attributes.f_22283_,
                    new AttributeModifier(f_41375_, "Weapon modifier", 4.0, AttributeModifier.Operation.ADDITION));
            modifiers.put(ForgeMod.ENTITY_REACH.get(),
                    new AttributeModifier(REACH_MODIFIER_UUID, "Weapon modifier", 20.0, AttributeModifier.Operation.ADDITION));
        }
        return modifiers;
    }

    /**
     * Builds a 0xRRGGBB colour from three sine waves set 2 radians apart, with t advancing by 1
     * every 200 ms.
     */
    private static int getRainbowColor() {
        double t = System.currentTimeMillis() / 200.0;
        // Each channel maps sin from -1..1 to 1..255 after truncation. At t = 0 the channels are
        // 128, 243 and 31, giving 0x80F31F.
        int r = (int) (Math.sin(t) * 127.0 + 128.0);
        int g = (int) (Math.sin(t + 2.0) * 127.0 + 128.0);
        int b = (int) (Math.sin(t + 4.0) * 127.0 + 128.0);
        return (r << 16) | (g << 8) | b;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The name is drawn in the colour getRainbowColor() gives at this moment.
        return Component.m_237115_(this.m_5671_(stack))
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(getRainbowColor())));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Adds an empty line first, then the flavor text, then the looting line.
        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("item.murasama_infinity.flavor")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
        // The level is read each time the tooltip is built and shown through the key
        // enchantment.level.<n>, so a level of 3 uses enchantment.level.3.
        int lootingLevel = MurasamaConfig.LOOTING_LEVEL.get();
        tooltip.add(Component.m_237110_("item.murasama_infinity.looting",
                        Component.m_237115_("enchantment.level." + lootingLevel))
                .m_130940_(ChatFormatting.GRAY));
    }
}
