// Stand-in for Minecraft 1.21.1 BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class BlockState {
  private final Block block;

  public BlockState(Block block) { this.block = block; }

  public boolean is(TagKey<Block> tag) { return block.isIn(tag); }
  public boolean isAir() { return block == Blocks.AIR; }
  public String toString() { return block.toString(); }
}
