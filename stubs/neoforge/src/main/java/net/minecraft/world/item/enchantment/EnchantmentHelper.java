// Stand-in for Minecraft 1.21.1 EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
  private EnchantmentHelper() {}

  @FunctionalInterface
  public interface EnchantmentVisitor {
    void accept(Holder<Enchantment> enchantment, int level);
  }

  public static void runIterationOnItem(ItemStack stack, EnchantmentVisitor visitor) {
    if (stack.is(Items.ENCHANTED_BOOK)) return;
    for (Map.Entry<Holder<Enchantment>, Integer> e : stack.getEnchantments().entrySet()) visitor.accept(e.getKey(), e.getValue());
  }

  public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) { return stack.getEnchantments(); }
  public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) { stack.setEnchantments(enchantments); }

  // Only the vanilla "minecraft:damage" effect changes this; the stand-in game loads no vanilla enchantment carrying it.
  public static float modifyDamage(ServerLevel level, ItemStack tool, Entity target, DamageSource source, float damage) { return damage; }
}
