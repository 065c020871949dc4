package org.example.xianziyu.murasama.murasamaunobtainium;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * Sword with two states kept in the stack tag under CustomModelData. Using it toggles the state,
 * and the state sets both rarity and main-hand attributes.
 */
public class MurasamaUnobtainiumItem extends SwordItem {
    // 常量定义
    private static final String TAG_CUSTOM_MODEL_DATA = "CustomModelData";
    public static final int MODEL_SHEATHED = 0;
    public static final int MODEL_ACTIVE = 1;
    
    // 属性修饰符UUID
    private static final UUID ATTACK_DAMAGE_UUID = 
        UUID.fromString("d1a2b3c4-5e6f-7890-abcd-ef123456789a");
    /**
     * Fixed UUIDs give each modifier the same identity every time this map is rebuilt.
     */
    private static final UUID ATTACK_SPEED_UUID = 
        UUID.fromString("e2b3c4d5-6f7a-8901-bcde-f123456789b");
    private static final UUID REACH_UUID = 
        UUID.fromString("f3c4d5e6-7a8b-9012-cdef-123456789c0");

    /**
     * 构造函数
     * @param tier 物品等级（决定材质）
     * @param attackDamage 基础攻击伤害
     * @param attackSpeed 基础攻击速度
     * @param properties 物品属性
     */
    public MurasamaUnobtainiumItem(Tier tier, int attackDamage, 
                                 float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    /**
     * 右键切换模型（0→1→0循环）
     * @param worldIn 游戏世界
     * @param playerIn 操作玩家
     * @param hand 使用手类型
     * @return 交互结果
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, 
                                                 Player playerIn, 
                                                 InteractionHand hand) {
        ItemStack stack = playerIn.m_21120_(hand);
        
        // 只在服务端执行逻辑
        if (!worldIn.f_46443_) {
            CompoundTag tag = stack.m_41784_();
            // 获取当前模型值，默认为0（未出鞘）
            int currentModel = tag.m_128451_(TAG_CUSTOM_MODEL_DATA);
            // 切换模型：0→1→0
            int newModel = currentModel == MODEL_SHEATHED ? 
                         MODEL_ACTIVE : MODEL_SHEATHED;
            tag.m_128405_(TAG_CUSTOM_MODEL_DATA, newModel);
        }
        
        return InteractionResultHolder.m_19092_(stack, worldIn.m_5776_());
    }

    /**
     * 禁用耐久系统
     * @param stack 物品堆栈
     * @return 是否可损坏（始终为false）
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return false; // 不受耐久系统影响
    }

    /**
     * 根据模型动态设置稀有度
     * @param stack 物品堆栈
     * @return 稀有度等级
     */
    @Override
    public Rarity m_41460_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack without a tag reads as sheathed (UNCOMMON), and no tag is created here.
        int model = tag != null ? tag.m_128451_(TAG_CUSTOM_MODEL_DATA) : MODEL_SHEATHED;
        // 激活状态时为RARE，否则为UNCOMMON
        return model == MODEL_ACTIVE ? Rarity.RARE : Rarity.UNCOMMON;
    }

    /**
     * 根据模型修改攻击伤害、攻击速度与攻击距离
     * @param slot 装备槽位
     * @param stack 物品堆栈
     * @return 属性修饰符集合
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // A fresh map is built on each call, so only the three modifiers below are returned.
        Multimap<Attribute, AttributeModifier> modifiers = ArrayListMultimap.create();
        
        // Every other slot gets an empty map, so the sword changes no attributes when not in the
        // main hand.
        if (slot == EquipmentSlot.MAINHAND) {
            // 获取当前模型状态
            CompoundTag tag = stack.m_41783_();
            int model = tag != null ? tag.m_128451_(TAG_CUSTOM_MODEL_DATA) : MODEL_SHEATHED;
            // Only exactly 1 counts as active; any other stored value gives the sheathed
            // numbers.
            boolean isActive = model == MODEL_ACTIVE;
            
            // 计算属性加成值
            double damageBonus = isActive ? 50.0 : 11.0;
            // With ADDITION, these add to the holder's base values: active gives +50 damage, +0
            // speed and +4 reach; sheathed gives +11 damage, -2.6 speed and +2 reach.
            double speedBonus = isActive ? 0.0 : -2.6;
            double reachBonus = isActive ? 4.0 : 2.0;
            
            // 添加攻击伤害修饰符
            modifiers.put(Attributes.f_22281_, new AttributeModifier(
                ATTACK_DAMAGE_UUID, 
                "Weapon modifier", 
                damageBonus, 
                AttributeModifier.Operation.ADDITION
            ));
            
            // 添加攻击速度修饰符
            modifiers.put(Attributes.f_22283_, new AttributeModifier(
                ATTACK_SPEED_UUID, 
                "Weapon modifier", 
                speedBonus, 
                AttributeModifier.Operation.ADDITION
            ));
            
            // 添加攻击距离修饰符
            modifiers.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(
            REACH_UUID,
            "Weapon modifier",
            reachBonus,
            AttributeModifier.Operation.ADDITION
        ));
    }
    
    return modifiers;
	}
}
