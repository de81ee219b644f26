// Stand-in for Minecraft 1.21.1 BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe"), MINEABLE_WITH_AXE = create("mineable/axe"),
            MINEABLE_WITH_SHOVEL = create("mineable/shovel"), INCORRECT_FOR_WOODEN_TOOL = create("incorrect_for_wooden_tool"),
            INCORRECT_FOR_STONE_TOOL = create("incorrect_for_stone_tool"), INCORRECT_FOR_IRON_TOOL = create("incorrect_for_iron_tool"),
            INCORRECT_FOR_GOLD_TOOL = create("incorrect_for_gold_tool"), INCORRECT_FOR_DIAMOND_TOOL = create("incorrect_for_diamond_tool"),
            INCORRECT_FOR_NETHERITE_TOOL = create("incorrect_for_netherite_tool");

    private static TagKey<Block> create(String name) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)); }
}
