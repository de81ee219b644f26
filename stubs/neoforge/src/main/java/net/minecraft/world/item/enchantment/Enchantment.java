// Stand-in for Minecraft 1.21.1 Enchantment (data driven).
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public record Enchantment(Set<Item> supportedItems, int getMaxLevel, DataComponentMap effects) {
    public boolean canEnchant(ItemStack stack) { return supportedItems.contains(stack.getItem()); }
}
