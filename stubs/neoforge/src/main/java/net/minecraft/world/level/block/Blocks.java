// Stand-in for Minecraft 1.21.1 Blocks.
package net.minecraft.world.level.block;

import static net.minecraft.tags.BlockTags.*;

/**
 * Defines only five blocks, unlike Minecraft's hundreds.
 */
public final class Blocks {
    public static final Block AIR = new Block(), STONE = new Block(MINEABLE_WITH_PICKAXE), DIRT = new Block(MINEABLE_WITH_SHOVEL), OAK_PLANKS = new Block(MINEABLE_WITH_AXE),
            OBSIDIAN = new Block(MINEABLE_WITH_PICKAXE, INCORRECT_FOR_WOODEN_TOOL, INCORRECT_FOR_GOLD_TOOL, INCORRECT_FOR_STONE_TOOL, INCORRECT_FOR_IRON_TOOL);
}
