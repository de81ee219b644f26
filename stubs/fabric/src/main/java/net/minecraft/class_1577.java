// Stand-in for Minecraft 1.20.1 class_1577 (GuardianEntity).
package net.minecraft;

public class class_1577 extends class_1308 {
    public final class_1578 beamGoal;

    public class_1577(class_1937 world, boolean elder) {
        super(world, 0.85F, 0.85F, 0.425F);
        // Elders get 6 here too; Minecraft's elder guardians have 8.
        setAttribute(class_5134.field_23721, 6.0);
        beamGoal = new class_1578(this, elder);
    }

    @Override
    public void tick() {
        super.tick();
        beamGoal.method_6268();
    }

    // After an 80-tick warmup the beam hits (magic, then melee) and the target is dropped.
    public static class class_1578 {
        private final class_1577 field_7293;
        private final boolean field_7292;
        public int beamTicks = -10;

        class_1578(class_1577 guardian, boolean elder) {
            field_7293 = guardian;
            field_7292 = elder;
        }

        public void method_6268() {
            class_1309 target = field_7293.method_5968();
            if (target == null) {
                beamTicks = -10;
            } else if (++beamTicks >= 80) {
                float magicDamage = 1.0F;
                if (field_7293.method_37908().method_8407() == class_1267.field_5807) magicDamage += 2.0F;
                if (field_7292) magicDamage += 2.0F;
                target.method_5643(field_7293.method_48923().method_48815(field_7293, field_7293), magicDamage);
                target.method_5643(field_7293.method_48923().mobAttack(field_7293), (float) field_7293.method_26825(class_5134.field_23721));
                field_7293.method_5980(null);
            }
        }
    }
}
