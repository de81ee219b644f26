// Stand-in for Minecraft 1.20.1 class_1937 (World).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean isClient;
    public class_1267 difficulty = class_1267.NORMAL;
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient) { this.isClient = isClient; }

    public class_1267 method_8407() { return difficulty; }
    public class_8109 method_48963() { return damageSources; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2680.AIR); }

    public <T extends class_1297> T spawn(T entity) {
        entities.add(entity);
        return entity;
    }

    public class_1297 getEntityById(int id) {
        return entities.stream().filter(entity -> entity.method_5628() == id).findFirst().orElse(null);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    /**
     * The excepted player is ignored in this stub, while Minecraft leaves that player out of the
     * sound.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, category, new class_243(x, y, z), volume, pitch));
    }

    // Steps along the segment and stops in the first block that is not air.
    public class_239 raycastBlocks(class_243 from, class_243 to) {
        class_243 step = to.method_1020(from).method_1021(1.0 / 256);
        for (int i = 0; i <= 256; i++) {
            class_243 pos = from.method_1019(step.method_1021(i));
            if (!method_8320(class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350)).method_26215()) {
                return new class_239(pos, class_239.class_240.BLOCK);
            }
        }
        return new class_239(to, class_239.class_240.field_1333);
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(class_1297::isRemoved);
    }

    public record Sound(class_3414 event, class_3419 category, class_243 pos, float volume, float pitch) { }
}
