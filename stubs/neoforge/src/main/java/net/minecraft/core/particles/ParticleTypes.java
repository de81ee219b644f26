// Stand-in for Minecraft 1.21.1 ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * BLOCK is a plain SimpleParticleType here, while Minecraft's BLOCK type takes
     * BlockParticleOption data.
     */
    public static final SimpleParticleType EXPLOSION = of("explosion"), POOF = of("poof"), FLASH = of("flash"), CRIT = of("crit"), SONIC_BOOM = of("sonic_boom"),
            ELECTRIC_SPARK = of("electric_spark"), BLOCK = of("block");

    private static SimpleParticleType of(String name) { return new SimpleParticleType(name); }
}
