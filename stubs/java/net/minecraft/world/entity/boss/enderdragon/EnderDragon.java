// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the ender dragon: 200 health.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity {
    public EnderDragon(Level level) {
        super(level, 200.0F);
    }
}
