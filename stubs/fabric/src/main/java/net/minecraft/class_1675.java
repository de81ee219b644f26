// Stand-in for Minecraft 1.20.1 class_1675 (ProjectileUtil).
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    /**
     * Hitboxes are not grown by each entity's targeting margin in this stub, as Minecraft's
     * raycast does.
     */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        double nearest = maxDistance;
        class_3966 hit = null;
        for (class_1297 other : entity.method_37908().method_8390(class_1297.class, box, other -> other != entity && predicate.test(other))) {
            class_238 hitbox = other.method_5829();
            Optional<class_243> point = hitbox.raycast(min, max);
            if (hitbox.contains(min)) {
                return new class_3966(other, min);
            }
            if (point.isPresent() && min.method_1020(point.get()).method_1027() < nearest) {
                nearest = min.method_1020(point.get()).method_1027();
                hit = new class_3966(other, point.get());
            }
        }
        return hit;
    }
}
