// Stand-in for Minecraft 1.20.1 class_759 (HeldItemRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_759 {
    public final List<Rendered> rendered = new ArrayList<>();

    // A crossbow path and the general path, each ending in one item render.
    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (item.isEmpty()) return;
        boolean rightHand = (hand == class_1268.field_5808) == (player.method_6068() == class_1306.field_6183);
        float side = rightHand ? 1.0F : -1.0F;
        class_811 mode = rightHand ? class_811.FIRST_PERSON_RIGHT_HAND : class_811.FIRST_PERSON_LEFT_HAND;
        matrices.method_46416(side * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
        if (item.method_7909() == class_1802.CROSSBOW) {
            this.method_3233(player, item, mode, !rightHand, matrices, vertexConsumers, light);
            return;
        }
        // An item in use in this hand gets no pose here; the game adds eating, drinking, blocking,
        // bow and other use poses.
        if (swingProgress > 0 && !(player.method_6115() && player.method_6058() == hand)) {
            float swing = class_3532.method_15374((float) Math.sqrt(swingProgress) * (float) Math.PI);
            // The y shift reuses the half-turn sine, where the game doubles that angle and then
            // adds swing rotations.
            matrices.method_46416(side * -0.4F * swing, 0.2F * swing, -0.2F * class_3532.method_15374(swingProgress * (float) Math.PI));
        }
        this.method_3233(player, item, mode, !rightHand, matrices, vertexConsumers, light);
    }

    // What the item renderer gets.
    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
        rendered.add(new Rendered(stack, mode, new Matrix4f(matrices.matrix), List.copyOf(matrices.transforms)));
    }

    public record Rendered(class_1799 stack, class_811 mode, Matrix4f matrix, List<String> transforms) { }
}
