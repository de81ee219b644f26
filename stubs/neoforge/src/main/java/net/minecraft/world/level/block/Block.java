// Stand-in for Minecraft 1.21.1 Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public class Block {
  private final String name;
  private final Set<TagKey<Block>> tags;
  private final BlockState defaultState = new BlockState(this);

  @SafeVarargs
  public Block(String name, TagKey<Block>... tags) { this.name = name; this.tags = Set.of(tags); }

  public BlockState defaultBlockState() { return defaultState; }
  public boolean isIn(TagKey<Block> tag) { return tags.contains(tag); }
  public String toString() { return "Block{minecraft:" + name + "}"; }
}
