// Stand-in for Minecraft 1.21.1 BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    public boolean is(TagKey<Block> tag) { return getBlock.tags.contains(tag); }
    /**
     * Cave air and void air do not count as air here, unlike Minecraft.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
}
