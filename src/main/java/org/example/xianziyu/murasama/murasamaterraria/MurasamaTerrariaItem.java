/*
 * Defines a second two-state sword that, like MurasamaInfinityItem, stores its state in the
 * CustomModelData int, but here the state changes only its main-hand attributes: there is no hit
 * override and no custom name colour. m_7203_ flips the state on use, and getAttributeModifiers
 * builds the stat set for that state with this class's own four UUIDs. The tooltip adds a flavor
 * line in a fixed colour.
 */
package org.example.xianziyu.murasama.murasamaterraria;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class MurasamaTerrariaItem extends SwordItem {
    private static final String TAG_CUSTOM_MODEL_DATA = "CustomModelData";
    public static final int MODEL_SHEATHED = 0;
    public static final int MODEL_ACTIVE = 1;
    /**
     * Each attribute keeps the same UUID in both states, and the knockback UUID appears only in
     * the active set.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("c4d5e6f7-8a9b-4c0d-8e1f-2a3b4c5d6e7f");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("d5e6f7a8-9b0c-4d1e-8f2a-3b4c5d6e7f8a");
    private static final UUID REACH_UUID = UUID.fromString("e6f7a8b9-0c1d-4e2f-8a3b-4c5d6e7f8a9b");
    private static final UUID KNOCKBACK_UUID = UUID.fromString("f7a8b9c0-1d2e-4f3a-8b4c-5d6e7f8a9b0c");

    /**
     * attackDamage and attackSpeed go only to SwordItem; the main-hand values below come from
     * fixed numbers, not from these arguments.
     */
    public MurasamaTerrariaItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            int currentModel = tag.m_128451_(TAG_CUSTOM_MODEL_DATA);
            // Any value other than MODEL_SHEATHED flips to MODEL_SHEATHED. The write happens
            // only when level.f_46443_ is false.
            int newModel = currentModel == MODEL_SHEATHED ? MODEL_ACTIVE : MODEL_SHEATHED;
            tag.m_128405_(TAG_CUSTOM_MODEL_DATA, newModel);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    @SuppressWarnings("deprecation")
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = ArrayListMultimap.create();
        // Other slots get an empty map, so none of these stats apply outside the main hand.
        if (slot == EquipmentSlot.MAINHAND) {
            CompoundTag tag = stack.m_41783_();
            // A missing tag is read as MODEL_SHEATHED before the test below.
            int model = (tag != null) ? tag.m_128451_(TAG_CUSTOM_MODEL_DATA) : MODEL_SHEATHED;
            // Only exactly MODEL_ACTIVE counts as active. A missing tag or any other value gets
            // the sheathed set.
            boolean isActive = model == MODEL_ACTIVE;
            // With a stored 5, this test and m_7203_ agree on sheathed, whereas
            // MurasamaInfinityItem would give 5 its active stats.
            if (isActive) {
                // Active values are +3 damage, -1.8 speed, +1 reach and +1 on f_22282_, all added
                // as Operation.ADDITION.
                modifiers.put(Attributes.f_22281_,
                        new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier", 3.0, AttributeModifier.Operation.ADDITION));
                modifiers.put(Attributes.f_22283_,
                        new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier", -1.8, AttributeModifier.Operation.ADDITION));
                modifiers.put(ForgeMod.ENTITY_REACH.get(),
                        new AttributeModifier(REACH_UUID, "Weapon modifier", 1.0, AttributeModifier.Operation.ADDITION));
                modifiers.put(Attributes.f_22282_,
                        new AttributeModifier(KNOCKBACK_UUID, "Weapon modifier", 1.0, AttributeModifier.Operation.ADDITION));
            } else {
                // Sheathed values are +1 damage and -2.6 speed, with no reach or knockback
                // entries.
                modifiers.put(Attributes.f_22281_,
                        new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier", 1.0, AttributeModifier.Operation.ADDITION));
                modifiers.put(Attributes.f_22283_,
                        new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier", -2.6, AttributeModifier.Operation.ADDITION));
            }
        }
        // A new map is built on every call.
        return modifiers;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Adds an empty line, then the flavor key styled with the fixed colour 0x43A047; it does
        // not read the stack, level or flag.
        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("item.murasama.murasama_terraria.flavor")
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x43A047))));
    }
}
