// Stand-in for Minecraft 1.21.1 ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 start, Vec3 end, AABB searchBox, Predicate<Entity> filter, double maxDistanceSqr) {
        EntityHitResult best = null;
        double bestDistanceSqr = maxDistanceSqr;
        for (Entity entity : shooter.level().getEntitiesOfClass(Entity.class, searchBox, e -> e != shooter && filter.test(e))) {
            // Boxes are not widened by pick radius, and a start inside a box gets no special case.
            Optional<Vec3> hit = entity.getBoundingBox().clip(start, end);
            if (hit.isEmpty()) continue;
            double distanceSqr = start.distanceToSqr(hit.get());
            if (distanceSqr < bestDistanceSqr || best == null && distanceSqr == 0.0) {
                best = new EntityHitResult(entity, hit.get());
                bestDistanceSqr = distanceSqr;
            }
        }
        return best;
    }
}
