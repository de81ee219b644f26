// Stand-in for Minecraft 1.21.1 PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
  public final List<String> transforms = new ArrayList<>();
  private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

  public record Pose(Matrix4f pose, Matrix3f normal) {}

  public void translate(float x, float y, float z) {
    transforms.add(String.format("translate(%.4f, %.4f, %.4f)", x, y, z));
    last().pose().translate(x, y, z);
  }

  public void scale(float x, float y, float z) {
    transforms.add(String.format("scale(%.4f, %.4f, %.4f)", x, y, z));
    last().pose().scale(x, y, z);
    last().normal().scale(1.0F / x, 1.0F / y, 1.0F / z);
  }

  public void mulPose(Quaternionf rotation) {
    transforms.add(String.format("rotate(%.4f, %.4f, %.4f, %.4f)", rotation.x, rotation.y, rotation.z, rotation.w));
    last().pose().rotate(rotation);
    last().normal().rotate(rotation);
  }

  public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()), new Matrix3f(last().normal()))); }
  public void popPose() { poses.pop(); }
  public Pose last() { return poses.peek(); }
}
