/*
 * Sword whose use action toggles a model value stored in the stack's own tag, so the chosen model
 * travels with that stack. The tag is written only when the level is not client-side.
 */
package org.example.xianziyu.murasama.murasamaether;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

/**
 * Use flips the stack's CustomModelData between MODEL_SHEATHED and MODEL_ACTIVE.
 */
public class MurasamaEtherItem extends SwordItem {
    private static final String TAG_CUSTOM_MODEL_DATA = "CustomModelData";
    public static final int MODEL_SHEATHED = 0;
    public static final int MODEL_ACTIVE = 1;


    public MurasamaEtherItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            // getInt yields 0 for a missing key, so a stack with nothing stored reads as
            // MODEL_SHEATHED and its first use switches it to MODEL_ACTIVE.
            int currentModel = tag.m_128451_(TAG_CUSTOM_MODEL_DATA);
            // Any stored value other than MODEL_SHEATHED, including an unknown one, goes back to
            // MODEL_SHEATHED.
            int newModel = currentModel == MODEL_SHEATHED ? MODEL_ACTIVE : MODEL_SHEATHED;
            tag.m_128405_(TAG_CUSTOM_MODEL_DATA, newModel);
            stack.m_41751_(tag);
        }

        // The stack is returned on both sides, including the client, where the tag was left
        // unchanged.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

}
