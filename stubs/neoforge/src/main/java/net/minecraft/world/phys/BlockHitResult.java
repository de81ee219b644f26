// Stand-in for Minecraft 1.21.1 BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
  private final BlockPos blockPos;
  private final boolean miss;

  public BlockHitResult(Vec3 location, BlockPos blockPos, boolean miss) { super(location); this.blockPos = blockPos; this.miss = miss; }

  public static BlockHitResult miss(Vec3 location, BlockPos pos) { return new BlockHitResult(location, pos, true); }
  public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
