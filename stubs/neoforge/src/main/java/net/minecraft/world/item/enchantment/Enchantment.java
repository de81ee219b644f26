// Stand-in for Minecraft 1.21.1 Enchantment (data driven).
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public record Enchantment(Component description, EnchantmentDefinition definition, DataComponentMap effects) {
  public record EnchantmentDefinition(Set<Item> supportedItems, int maxLevel, int anvilCost) {}

  public int getMaxLevel() { return definition.maxLevel(); }
  public boolean canEnchant(ItemStack stack) { return definition.supportedItems().contains(stack.getItem()); }
}
