// Stand-in for Minecraft 1.21.1 GameRenderer: picks the crosshair target; a frame poses player models and first-person hands.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.player.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.phys.*;

public class GameRenderer {
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    public final Map<Integer, HumanoidModel<AbstractClientPlayer>> playerModels = new LinkedHashMap<>();
    private final Minecraft minecraft;

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void pick() {
        LocalPlayer player = minecraft.player;
        double reach = player.isCreative() ? 5.0 : 3.0;
        Vec3 eye = player.getEyePosition(), look = player.getLookAngle().scale(reach);
        HitResult block = player.pick(player.isCreative() ? 5.0 : 4.5, 1.0F, false);
        double limit = block.getType() == HitResult.Type.MISS ? reach : Math.min(reach, eye.distanceTo(block.getLocation()));
        EntityHitResult entity = ProjectileUtil.getEntityHitResult(player, eye, eye.add(look), player.getBoundingBox().expandTowards(look).inflate(1.0), e -> !e.isSpectator() && e.isPickable(), limit * limit);
        minecraft.hitResult = entity != null ? entity : block;
    }

    /**
     * Nothing is drawn: each frame records a freshly set-up model per player, with head pitch but
     * zero yaw, and the first-person items, with swing and equip progress fixed at zero.
     */
    public void render(float partialTick) {
        playerModels.clear();
        itemInHandRenderer.rendered.clear();
        for (var entity : minecraft.level.getAllEntities()) {
            if (!(entity instanceof AbstractClientPlayer player)) continue;
            HumanoidModel<AbstractClientPlayer> model = new HumanoidModel<>();
            model.setupAnim(player, 0.0F, 0.0F, player.tickCount + partialTick, 0.0F, player.getXRot());
            playerModels.put(player.getId(), model);
        }
        PoseStack poseStack = new PoseStack();
        for (InteractionHand hand : InteractionHand.values())
            itemInHandRenderer.renderArmWithItem(minecraft.player, partialTick, minecraft.player.getXRot(), hand, 0.0F, minecraft.player.getItemInHand(hand), 0.0F, poseStack, new MultiBufferSource() {}, 0xF000F0);
    }
}
