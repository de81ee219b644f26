// Stand-in for Minecraft 1.21.1 ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    /**
     * Fixed at construction; the game's count can grow and shrink.
     */
    private final int count;
    private int damage;
    private Component customName;
    private ItemEnchantments enchantments = ItemEnchantments.EMPTY;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }

    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public UseAnim getUseAnimation() { return getItem().getUseAnimation(this); }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = Math.max(0, Math.min(damage, getMaxDamage())); }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public Component getHoverName() { return customName != null ? customName : Component.translatable(getItem().toString()); }
    public void setHoverName(Component name) { customName = name; }

    public ItemEnchantments getEnchantments() { return enchantments; }
    public void setEnchantments(ItemEnchantments enchantments) { this.enchantments = enchantments; }
    public void enchant(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(enchantments);
        mutable.upgrade(enchantment, level);
        enchantments = mutable.toImmutable();
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage; copy.customName = customName; copy.enchantments = enchantments;
        return copy;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        // Compares only damage, custom name and enchantments, not every data component as the game
        // does.
        return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || a.damage == b.damage && Objects.equals(a.customName, b.customName) && a.enchantments.equals(b.enchantments));
    }
    public String toString() { return getCount() + " " + getItem(); }
}
