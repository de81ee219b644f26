package io.github.belrovik.dweaver.item.material;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class DWeaverMaterials {
    /**
     * Arguments in order: durability, mining speed, incorrect-blocks tag, enchantability, repair
     * ingredient, attack damage, attack speed. The old mining levels 0..4 map to the wooden,
     * stone, iron, diamond and netherite tags.
     */
    public static final DWeaverMaterial WOOD = new DWeaverMaterial(141, 2.0F, BlockTags.INCORRECT_FOR_WOODEN_TOOL, 15, Ingredient.of(Items.OAK_PLANKS), 8.4F, -3.04F);
    public static final DWeaverMaterial STONE = new DWeaverMaterial(314, 4.0F, BlockTags.INCORRECT_FOR_STONE_TOOL, 5, Ingredient.of(Items.COBBLESTONE), 9.6F, -3.04F);
    public static final DWeaverMaterial IRON = new DWeaverMaterial(600, 6.0F, BlockTags.INCORRECT_FOR_IRON_TOOL, 14, Ingredient.of(Items.IRON_INGOT), 10.8F, -2.92F);
    /**
     * Gold mines like wood and hits as hard, but has the highest mining speed and enchantability.
     */
    public static final DWeaverMaterial GOLD = new DWeaverMaterial(76, 12.0F, BlockTags.INCORRECT_FOR_WOODEN_TOOL, 22, Ingredient.of(Items.GOLD_INGOT), 8.4F, -2.80F);
    public static final DWeaverMaterial DIAMOND = new DWeaverMaterial(3746, 8.0F, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, 10, Ingredient.of(Items.DIAMOND), 10.8F, -2.8F);
    public static final DWeaverMaterial NETHERITE = new DWeaverMaterial(4874, 9.0F, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 15, Ingredient.of(Items.NETHERITE_INGOT), 12.0F, -2.8F);
}
