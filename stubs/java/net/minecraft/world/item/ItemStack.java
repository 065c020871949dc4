// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a stack of an item with its tag and damage, and its tooltip as the game builds it.
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private static final DecimalFormat MODIFIER_FORMAT = new DecimalFormat("#.##");
    private final Item item;
    private int count;
    private int damage;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item m_41720_() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public int getDamageValue() {
        return damage;
    }

    public int getMaxDamage() {
        return item.getMaxDamage(this);
    }

    /** Wears a damageable stack; it breaks when its damage reaches its durability. */
    public void hurtAndBreak(int amount) {
        // This stub always wears a damageable stack, with no unbreaking roll or creative-mode
        // check, both of which can spare the game's stack from wear.
        if (item.isDamageable(this)) {
            damage += amount;
            if (damage >= getMaxDamage()) {
                count--;
                damage = 0;
            }
        }
    }

    /** The name in its colour, the item's lines, the main-hand modifiers and the durability. */
    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        Component name = item.m_7626_(this);
        TextColor color = name.getStyle().getColor();
        TextColor nameColor = color != null ? color : TextColor.fromLegacyFormat(item.m_41460_(this).color);
        lines.add(Component.m_237113_(name.getString()).m_130938_(style -> style.m_131148_(nameColor)));
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        // This stub lists main-hand modifiers only; the game lists each equipment slot that has
        // modifiers, each under its own heading.
        var modifiers = item.getAttributeModifiers(EquipmentSlot.MAINHAND, this);
        if (!modifiers.isEmpty()) {
            lines.add(Component.m_237113_(""));
            lines.add(Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));
        }
        for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
            AttributeModifier modifier = entry.getValue();
            Component attribute = Component.m_237115_(entry.getKey().getDescriptionId());
            double amount = modifier.getAmount();
            // Adds the attribute's default here, where the game adds the player's own base value.
            if (player != null && (modifier.getId().equals(Item.f_41374_) || modifier.getId().equals(Item.f_41375_))) {
                amount += entry.getKey().getDefaultValue();
                lines.add(Component.m_237110_("attribute.modifier.equals.0", MODIFIER_FORMAT.format(amount), attribute).m_130940_(ChatFormatting.DARK_GREEN));
            } else if (amount > 0) {
                lines.add(Component.m_237110_("attribute.modifier.plus.0", MODIFIER_FORMAT.format(amount), attribute).m_130940_(ChatFormatting.BLUE));
            } else if (amount < 0) {
                lines.add(Component.m_237110_("attribute.modifier.take.0", MODIFIER_FORMAT.format(-amount), attribute).m_130940_(ChatFormatting.RED));
            }
        }
        // This stub always shows durability for damageable items; the game shows it only with
        // advanced tooltips on and the stack damaged.
        if (item.isDamageable(this)) {
            lines.add(Component.m_237110_("item.durability", getMaxDamage() - damage, getMaxDamage()));
        }
        return lines;
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : " " + tag)
                + (item.isDamageable(this) ? " (durability " + (getMaxDamage() - damage) + "/" + getMaxDamage() + ")" : "");
    }
}
