// Stand-in for Minecraft 1.21.1 Blocks.
package net.minecraft.world.level.block;

import static net.minecraft.tags.BlockTags.*;

public final class Blocks {
  public static final Block AIR = new Block("air"), STONE = new Block("stone", MINEABLE_WITH_PICKAXE), DIRT = new Block("dirt", MINEABLE_WITH_SHOVEL),
      OAK_PLANKS = new Block("oak_planks", MINEABLE_WITH_AXE), IRON_ORE = new Block("iron_ore", MINEABLE_WITH_PICKAXE, INCORRECT_FOR_WOODEN_TOOL, INCORRECT_FOR_GOLD_TOOL),
      DIAMOND_ORE = new Block("diamond_ore", MINEABLE_WITH_PICKAXE, INCORRECT_FOR_WOODEN_TOOL, INCORRECT_FOR_GOLD_TOOL, INCORRECT_FOR_STONE_TOOL),
      OBSIDIAN = new Block("obsidian", MINEABLE_WITH_PICKAXE, INCORRECT_FOR_WOODEN_TOOL, INCORRECT_FOR_GOLD_TOOL, INCORRECT_FOR_STONE_TOOL, INCORRECT_FOR_IRON_TOOL);

  private Blocks() {}
}
