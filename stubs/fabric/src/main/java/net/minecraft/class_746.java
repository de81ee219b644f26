// Stand-in for Minecraft 1.20.1 class_746 (ClientPlayerEntity).
package net.minecraft;

public class class_746 extends class_742 {
    public float forwardInput;
    public boolean sprintKey;

    public class_746(class_638 world) { super(world); }

    // Using an item cuts the input to a fifth and stops sprinting from starting.
    @Override
    public void method_6007() {
        forwardSpeed = forwardInput;
        if (this.method_6115()) forwardSpeed *= 0.2F;
        sprinting = forwardSpeed >= 0.8F && (sprinting || sprintKey && method_48300());
        super.method_6007();
    }

    private boolean method_48300() { return !sprinting && forwardSpeed >= 0.8F && !this.method_6115(); }
}
