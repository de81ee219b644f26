// Stand-in for Minecraft 1.21.1 Items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Registers only eight items, where Minecraft's Items holds hundreds.
 */
public final class Items {
    public static final Item AIR = register("air"), OAK_PLANKS = register("oak_planks"), COBBLESTONE = register("cobblestone"),
            IRON_INGOT = register("iron_ingot"), GOLD_INGOT = register("gold_ingot"), DIAMOND = register("diamond"),
            NETHERITE_INGOT = register("netherite_ingot"), ENCHANTED_BOOK = register("enchanted_book");

    private static Item register(String name) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties())); }
}
