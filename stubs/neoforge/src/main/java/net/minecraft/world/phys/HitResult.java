// Stand-in for Minecraft 1.21.1 HitResult (with BlockHitResult's part: a hit on the ground, or a miss).
package net.minecraft.world.phys;

public class HitResult {
    protected final Vec3 location;
    private final Type type;

    public HitResult(Vec3 location, Type type) { this.location = location; this.type = type; }

    public Type getType() { return type; }
    public Vec3 getLocation() { return location; }

    public enum Type { MISS, BLOCK, ENTITY }
}
