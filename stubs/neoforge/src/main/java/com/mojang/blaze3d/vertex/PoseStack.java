// Stand-in for Minecraft 1.21.1 PoseStack: a stack of JOML pose matrices; records each transform applied.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    public final List<String> transforms = new ArrayList<>();
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void translate(float x, float y, float z) {
        transforms.add(String.format("translate(%.4f, %.4f, %.4f)", x, y, z));
        last().translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        transforms.add(String.format("scale(%.4f, %.4f, %.4f)", x, y, z));
        last().scale(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        transforms.add(String.format("rotate(%.4f, %.4f, %.4f, %.4f)", rotation.x, rotation.y, rotation.z, rotation.w));
        last().rotate(rotation);
    }

    /**
     * Only the pose matrix is copied; Minecraft's PoseStack.Pose also carries a normal matrix,
     * which this stub lacks.
     */
    public void pushPose() { poses.push(new Matrix4f(last())); }
    public void popPose() { poses.pop(); }
    public Matrix4f last() { return poses.peek(); }
}
