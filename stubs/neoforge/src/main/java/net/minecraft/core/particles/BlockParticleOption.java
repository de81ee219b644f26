// Stand-in for Minecraft 1.21.1 BlockParticleOption.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.*;

/**
 * Takes a SimpleParticleType here; in Minecraft the block particle type carries
 * BlockParticleOption data.
 */
public record BlockParticleOption(SimpleParticleType getType, BlockState getState) {}
