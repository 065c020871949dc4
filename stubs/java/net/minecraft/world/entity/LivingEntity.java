// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a living entity: health, effects, items in hand and armour, and dying.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
    private final float maxHealth;
    private float health;
    private boolean dead;
    private float lastHurt;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(Level level, float maxHealth) {
        super(level);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, maxHealth));
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) {
            m_21153_(health + amount);
        }
    }

    public boolean isDeadOrDying() {
        // The game decides this from health alone; this stub also counts the dead flag that
        // m_6667_ sets.
        return dead || health <= 0.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isDeadOrDying()) {
            return false;
        }
        // While more than 10 ticks of hurt time are left, only damage above the last hit's lands,
        // and only its excess; otherwise the hit lands in full and starts 20 ticks of hurt time.
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            m_21153_(health - (amount - lastHurt));
        } else {
            f_19802_ = 20;
            m_21153_(health - amount);
        }
        lastHurt = amount;
        if (health <= 0.0F) {
            m_6667_(source);
        }
        return true;
    }

    /** Dies once: posts the death event, then the drops event, then spawns the drops. */
    public void m_6667_(DamageSource source) {
        if (dead) {
            return;
        }
        dead = true;
        // Neither event's cancellation is checked: in Forge a cancelled death event stops the
        // death and a cancelled drops event keeps the drops from spawning.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack loot : getDeathLoot()) {
            drops.add(new ItemEntity(m_9236_(), x, y, z, loot));
        }
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops));
        drops.forEach(m_9236_()::addFreshEntity);
    }

    protected List<ItemStack> getDeathLoot() {
        return List.of();
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** Adds the effect, replacing the one of that kind already there. */
    public boolean m_7292_(MobEffectInstance instance) {
        // The game updates an effect already there, keeping the stronger or longer one, where this
        // stub overwrites it.
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return items.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        items.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public Iterable<ItemStack> m_6168_() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS),
                getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }
}
