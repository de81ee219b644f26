// Stand-in for Minecraft 1.20.1 class_7396 (SonicBoomTask).
package net.minecraft;

public class class_7396 {
    // A target within 15 blocks across and 20 up or down is boomed.
    public static void keepRunning(class_3218 world, class_7260 warden) {
        // Booms at once on each call, while the game's task first waits out a sound delay, keeps a
        // cooldown and checks the target is valid.
        class_1309 target = warden.method_5968();
        if (target == null || !target.method_5805()) return;
        class_243 offset = target.method_19538().method_1020(warden.method_19538());
        if (offset.field_1352 * offset.field_1352 + offset.field_1350 * offset.field_1350 <= 225 && Math.abs(offset.field_1351) <= 20) {
            method_43265(warden, world, target);
        }
    }

    // Particles, sound, 10 damage, then knockback scaled by 1 - knockback resistance.
    public static void method_43265(class_7260 warden, class_3218 world, class_1309 target) {
        class_243 from = warden.method_19538().add(0, 1.6, 0), offset = target.method_33571().method_1020(from), direction = offset.method_1029();
        for (int i = 1; i < Math.floor(offset.method_1033()) + 7; i++) {
            class_243 pos = from.method_1019(direction.method_1021(i));
            world.method_14199(class_2398.field_38908, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
        }
        world.method_43128(null, warden.method_23317(), warden.method_23318(), warden.method_23321(), class_3417.field_38830, class_3419.HOSTILE, 3.0F, 1.0F);
        target.method_5643(world.method_48963().method_48821(warden), 10.0F);
        double scale = 1 - target.method_26825(class_5134.field_23718);
        target.method_5762(direction.field_1352 * 2.5 * scale, direction.field_1351 * 0.5 * scale, direction.field_1350 * 2.5 * scale);
    }
}
