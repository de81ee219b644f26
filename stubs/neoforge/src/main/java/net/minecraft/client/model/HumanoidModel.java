// Stand-in for Minecraft 1.21.1 HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart head = new ModelPart(), rightArm = new ModelPart(), leftArm = new ModelPart();

    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;
        // Arms are zeroed; Minecraft poses them for walking and use.
        rightArm.xRot = leftArm.xRot = rightArm.yRot = leftArm.yRot = rightArm.zRot = leftArm.zRot = 0.0F;
    }
}
