// Stand-in for Minecraft 1.20.1 class_3218 (ServerWorld).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;
    public final List<Particle> particles = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /**
     * Returns the count asked for, while Minecraft's returns how many players the particles were
     * sent to.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new Particle(particle, new class_243(x, y, z), count, speed));
        return count;
    }

    // Tracking: every other player within 64 blocks.
    public List<class_3222> trackingPlayers(class_1297 entity) {
        return method_8390(class_3222.class, entity.method_5829().method_1014(64), player -> player != entity);
    }

    // Damage falls off to zero at twice the power.
    public void createExplosion(class_1297 source, double x, double y, double z, float power) {
        class_243 center = new class_243(x, y, z);
        double radius = power * 2.0;
        class_1282 damageSource = method_48963().create(class_8111.EXPLOSION, source, source instanceof class_1676 projectile ? projectile.owner() : source);
        for (class_1309 entity : method_8390(class_1309.class, new class_238(x, y, z, x, y, z).method_1014(radius), entity -> true)) {
            // Unlike Minecraft's explosion, blocks neither break nor shield the target, and no
            // knockback is given.
            double impact = 1 - Math.sqrt(entity.squaredDistanceTo(center)) / radius;
            if (impact > 0) {
                entity.method_5643(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * radius + 1.0));
            }
        }
    }

    public record Particle(class_2394 effect, class_243 pos, int count, double speed) { }
}
