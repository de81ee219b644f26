// Stand-in for Minecraft 1.20.1 class_1297 (Entity).
package net.minecraft;

public class class_1297 {
    private static int lastId;
    private int id = ++lastId;
    protected final class_1937 world;
    private final float width, height, eyeHeight;
    private double x, y, z;
    private class_243 velocity = class_243.ZERO;
    private boolean removed;
    public float yaw, pitch;

    public class_1297(class_1937 world, float width, float height, float eyeHeight) {
        this.world = world;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public int method_5628() { return id; }
    public void setId(int id) { this.id = id; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + eyeHeight; }
    public float method_17682() { return height; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    /**
     * Ignores tickDelta, whereas Minecraft interpolates from the previous position.
     */
    public class_243 method_5836(float tickDelta) { return method_33571(); }
    public double squaredDistanceTo(class_243 pos) { return method_19538().method_1020(pos).method_1027(); }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_5762(double x, double y, double z) { velocity = velocity.add(x, y, z); }
    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Yaw 0 looks to +z and yaw -90 to +x; pitch 90 looks down.
    public class_243 method_5828(float tickDelta) {
        double pitchRadians = Math.toRadians(pitch), yawRadians = -Math.toRadians(yaw);
        return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    /**
     * Ignores includeFluids, unlike Minecraft, whose raycast can then stop at fluids.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_5836(tickDelta);
        return world.raycastBlocks(start, start.method_1019(method_5828(tickDelta).method_1021(maxDistance)));
    }

    public boolean method_5643(class_1282 source, float amount) { return false; }
    public boolean method_5805() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void method_31472() { removed = true; }
    public boolean method_7325() { return false; }
    public boolean method_5863() { return false; }
    public class_8109 method_48923() { return world.method_48963(); }

    /**
     * Empty here, unlike Minecraft's, which runs baseTick.
     */
    public void tick() { }
}
