/*
 * Adds extra drops when a living entity dies to a player holding a MurasamaInfinityItem in the
 * m_21205_() slot. Each existing drop gains MurasamaConfig.LOOTING_LEVEL copies, so a level of 3
 * with two original drops adds six copies, for eight in total.
 */
package org.example.xianziyu.murasama.murasamainfinity;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.example.xianziyu.murasama.config.MurasamaConfig;

@Mod.EventBusSubscriber(modid = "murasama")
public class ModEvents {
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Only a Player returned by the source's m_7639_() triggers this; any other killer leaves
        // the drops untouched.
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack weapon = player.m_21205_();
            if (!(weapon.m_41720_() instanceof MurasamaInfinityItem)) {
                return;
            }

            int lootingLevel = MurasamaConfig.LOOTING_LEVEL.get();
            // The config is read on every death, and a level of zero or below adds nothing.
            if (lootingLevel <= 0) return;

            LivingEntity deadEntity = event.getEntity();
            Collection<ItemEntity> originalDrops = event.getDrops();
            // Iterate over a snapshot so the added copies are not duplicated again
            Collection<ItemEntity> existingDrops = new ArrayList<>(originalDrops);

            for (ItemEntity drop : existingDrops) {
                for (int i = 0; i < lootingLevel; i++) {
                    // Each copy spawns at the dead entity's position in its m_9236_() level, not
                    // where the original drop sits, and holds m_41777_() of that drop's stack.
                    ItemEntity extraDrop = new ItemEntity(
                            deadEntity.m_9236_(),
                            deadEntity.m_20185_(),
                            deadEntity.m_20186_(),
                            deadEntity.m_20189_(),
                            drop.m_32055_().m_41777_()
                    );
                    originalDrops.add(extraDrop);
                }
            }
        }
    }
}
