// Stand-in for Minecraft 1.21.1 Block: the block tags it is in.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    public final Set<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);

    @SafeVarargs
    public Block(TagKey<Block>... tags) { this.tags = Set.of(tags); }

    public BlockState defaultBlockState() { return defaultState; }
}
