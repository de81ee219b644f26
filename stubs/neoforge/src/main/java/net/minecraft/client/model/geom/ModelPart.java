// Stand-in for Minecraft 1.21.1 ModelPart.
package net.minecraft.client.model.geom;

public final class ModelPart {
    public float xRot, yRot, zRot;

}
