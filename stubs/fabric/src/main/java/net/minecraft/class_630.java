// Stand-in for Minecraft 1.20.1 class_630 (ModelPart).
package net.minecraft;

public class class_630 {
    public float field_3654, field_3675, field_3674;

    public void set(float pitch, float yaw, float roll) {
        field_3654 = pitch;
        field_3675 = yaw;
        field_3674 = roll;
    }
}
