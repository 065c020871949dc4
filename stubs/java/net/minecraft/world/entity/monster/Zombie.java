// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a zombie: 20 health, drops one rotten flesh.
package net.minecraft.world.entity.monster;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(Level level) {
        super(level, 20.0F);
    }

    @Override
    protected List<ItemStack> getDeathLoot() {
        return List.of(new ItemStack(Items.ROTTEN_FLESH));
    }
}
