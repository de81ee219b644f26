// Stand-in for Minecraft 1.21.1 EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
    public static void runIterationOnItem(ItemStack stack, BiConsumer<Holder<Enchantment>, Integer> visitor) {
        ItemEnchantments enchantments = stack.getEnchantments();
        if (!stack.is(Items.ENCHANTED_BOOK)) for (Holder<Enchantment> e : enchantments.keySet()) visitor.accept(e, enchantments.getLevel(e));
    }

    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) { return stack.getEnchantments(); }
    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) { stack.setEnchantments(enchantments); }

    // Only vanilla enchantments, which the stand-in does not load, change this.
    public static float modifyDamage(ServerLevel level, ItemStack tool, Entity target, DamageSource source, float damage) { return damage; }
}
