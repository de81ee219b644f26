// Stand-in for Minecraft 1.20.1 class_572 (BipedEntityModel).
package net.minecraft;

public class class_572<T extends class_1309> {
    public final class_630 field_3398 = new class_630(), field_3401 = new class_630(), field_27433 = new class_630();

    /**
     * Head and arm swing only; the game also poses legs and arms holding items.
     */
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3398.set((float) Math.toRadians(headPitch), (float) Math.toRadians(headYaw), 0.0F);
        field_3401.set((float) Math.cos(limbAngle * 0.6662F + Math.PI) * limbDistance, 0.0F, 0.0F);
        field_27433.set((float) Math.cos(limbAngle * 0.6662F) * limbDistance, 0.0F, 0.0F);
    }
}
