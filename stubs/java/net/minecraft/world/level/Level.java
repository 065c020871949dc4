// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a level. Sounds, explosions and spawned entities are printed, one line each.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound.getLocation() + " at " + pos + " (" + source + ", volume " + volume + ", pitch " + pitch + ")");
    }

    public void m_254849_(@Nullable Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        System.out.println("explosion of power " + power + " at " + BlockPos.containing(x, y, z) + " by " + source + " (" + interaction + ")");
    }

    public boolean addFreshEntity(Entity entity) {
        System.out.println("spawned " + entity);
        // Always true here; the game's level returns false when it does not add the entity.
        return true;
    }

    public enum ExplosionInteraction {
        BLOCK
    }
}
