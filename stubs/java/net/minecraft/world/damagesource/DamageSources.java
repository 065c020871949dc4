// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic", null);

    /** Damage with no attacker. */
    public DamageSource m_269264_() {
        return generic;
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player);
    }
}
