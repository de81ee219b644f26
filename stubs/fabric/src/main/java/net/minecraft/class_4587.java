// Stand-in for Minecraft 1.20.1 class_4587 (MatrixStack).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

// Keeps the matrix and a log of its transforms.
public class class_4587 {
    /**
     * A single matrix, with no push, pop or normal matrix as the game's stack keeps.
     */
    public final Matrix4f matrix = new Matrix4f();
    public final List<String> transforms = new ArrayList<>();

    public void method_46416(float x, float y, float z) {
        matrix.translate(x, y, z);
        transforms.add(String.format("translate(%.3f, %.3f, %.3f)", x, y, z));
    }

    public void method_22907(Quaternionf rotation) {
        matrix.rotate(rotation);
        transforms.add(String.format("rotate(%.3f, %.3f, %.3f, %.3f)", rotation.x, rotation.y, rotation.z, rotation.w));
    }

    public void method_22905(float x, float y, float z) {
        matrix.scale(x, y, z);
        transforms.add(String.format("scale(%.3f, %.3f, %.3f)", x, y, z));
    }
}
