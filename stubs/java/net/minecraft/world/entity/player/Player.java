// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a player, and how a player attacks.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public class Player extends LivingEntity {
    public Player(Level level) {
        super(level, 20.0F);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** The base value plus the main-hand item's modifiers of that attribute. */
    public double getAttributeValue(Attribute attribute) {
        ItemStack stack = m_21205_();
        double value = attribute.getDefaultValue();
        for (AttributeModifier modifier : stack.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, stack).get(attribute)) {
            value += modifier.getAmount();
        }
        return value;
    }

    /**
     * Posts the attack event, hurts the target with the player's attack damage, and when that
     * landed on a living target lets the main-hand item act on the hit. The stand-in keeps no
     * clock for entities: each swing comes after the target's hurt time from the last has run out.
     */
    public void attack(Entity target) {
        target.f_19802_ = 0;
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target));
        ItemStack stack = m_21205_();
        float damage = (float) getAttributeValue(Attributes.f_22281_);
        if (target.m_6469_(m_269291_().playerAttack(this), damage) && target instanceof LivingEntity living && !stack.isEmpty()) {
            stack.m_41720_().m_7579_(stack, living, this);
            if (stack.isEmpty()) {
                setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            }
        }
    }
}
