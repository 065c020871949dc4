// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: an entity in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    protected double x;
    protected double y;
    protected double z;
    /** Hurt time: set to 20 ticks by a hit that lands in full (see LivingEntity.m_6469_). */
    public int f_19802_;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public DamageSources m_269291_() {
        return level.damageSources();
    }

    /** Hurts the entity; returns whether it took the damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
