// Stand-in for Minecraft 1.21.1 ServerLevel: ticks its entities, explodes, and records the particles sent.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level {
    public final List<Particles> particles = new ArrayList<>();
    final MinecraftServer server;

    public record Particles(Object type, int count) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension); this.server = server; }

    public boolean isClientSide() { return false; }
    public Difficulty getDifficulty() { return server.difficulty; }
    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, new AABB(0, 0, 0, 0, 0, 0).inflate(3.0E7), p -> true); }
    // Viewer and entity are in one level.
    public static boolean isTracking(ServerPlayer viewer, Entity entity) { return viewer.position().distanceTo(entity.position()) <= 160.0; }

    /**
     * Counts every player in the level; Minecraft counts only the players within 32 blocks of the
     * point.
     */
    public int sendParticles(Object type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new Particles(type, count));
        return players().size();
    }

    // Damage falls off linearly to twice the radius; the source's owner causes it.
    public void explode(Entity source, double x, double y, double z, float radius) {
        Vec3 center = new Vec3(x, y, z);
        sendParticles(ParticleTypes.EXPLOSION, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        for (LivingEntity target : getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(radius * 2.0), e -> e.position().distanceTo(center) <= radius * 2.0)) {
            double impact = 1.0 - target.position().distanceTo(center) / (radius * 2.0);
            target.hurt(damageSources().explosion(source, source instanceof Projectile p ? p.getOwner() : source), (float) (impact * 7.0 * radius + 1.0));
        }
    }

    public void tick() { for (Entity entity : getAllEntities()) if (!entity.isRemoved() && entity.level() == this) entity.tick(); }
}
