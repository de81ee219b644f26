// Stand-in for Minecraft 1.20.1 class_3222 (ServerPlayerEntity).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public class_3244 networkHandler;

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.server = server;
    }

    // Each cooldown set here is sent to the client, which counts it down itself.
    @Override
    protected class_1796 createCooldownManager() {
        return new class_1796() {
            @Override
            protected void onCooldownUpdate(class_1792 item, int duration) { networkHandler.sendCooldown(item, duration); }
        };
    }

    public class_3218 method_51469() { return (class_3218) world; }

    // With PvP off the server protects every other player.
    @Override
    public boolean method_7256(class_1657 other) { return server.pvp && super.method_7256(other); }
}
