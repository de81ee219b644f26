// Stand-in for Minecraft 1.20.1 class_1686 (PotionEntity).
package net.minecraft;

public class class_1686 extends class_1676 {
    private final class_1293 effect;

    public class_1686(class_1937 world, class_1293 effect) {
        super(world);
        this.effect = effect;
    }

    // The splash reaches living entities within 4 blocks.
    @Override
    protected void method_7488(class_239 hitResult) {
        for (class_1309 entity : world.method_8390(class_1309.class, method_5829().method_1014(4), class_1309::method_5805)) {
            entity.method_6092(effect);
        }
        method_31472();
    }
}
