// Stand-in for Minecraft 1.21.1 Ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record Ingredient(List<Item> items) {
    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList()); }
    /**
     * A null stack throws here, unlike Minecraft, which returns false for it.
     */
    public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
}
