// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: where damage comes from.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    @Nullable
    private final Entity attacker;

    public DamageSource(String msgId, @Nullable Entity attacker) {
        this.msgId = msgId;
        this.attacker = attacker;
    }

    /** The attacker, or null. */
    @Nullable
    public Entity m_7639_() {
        return attacker;
    }

    public String getMsgId() {
        return msgId;
    }
}
