// Stand-in for Minecraft 1.21.1 ItemInHandRenderer: first-person hands; records each item drawn with its pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.player.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.joml.*;

public class ItemInHandRenderer {
    public final List<RenderedItem> rendered = new ArrayList<>();

    public record RenderedItem(ItemStack stack, ItemDisplayContext context, Matrix4f pose, List<String> transforms) {}

    /**
     * Only the base hand offset and a crossbow-charging shift are applied; Minecraft's version
     * also handles swing, bobbing and other use animations, and it draws the bare arm for an empty
     * main hand.
     */
    void renderArmWithItem(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swingProgress, ItemStack stack,
            float equipProgress, PoseStack poseStack, MultiBufferSource buffer, int light) {
        if (stack.isEmpty()) return;
        boolean right = (hand == InteractionHand.MAIN_HAND) == (player.getMainArm() == HumanoidArm.RIGHT);
        ItemDisplayContext context = right ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
        poseStack.pushPose();
        poseStack.translate(right ? 0.56F : -0.56F, -0.52F - equipProgress * 0.6F, -0.72F);
        if (stack.getUseAnimation() == UseAnim.CROSSBOW && player.isUsingItem() && player.getUsedItemHand() == hand) {
            poseStack.translate(right ? -0.4F : 0.4F, 0.1F, 0.0F);
            renderItem(player, stack, context, !right, poseStack, buffer, light);
        } else {
            renderItem(player, stack, context, !right, poseStack, buffer, light);
        }
        poseStack.popPose();
    }

    public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light) {
        rendered.add(new RenderedItem(stack, context, new Matrix4f(poseStack.last()), List.copyOf(poseStack.transforms)));
    }
}
