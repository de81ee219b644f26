// Stand-in for Minecraft 1.20.1 class_310 (MinecraftClient).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_4597 vertexConsumers = new class_4597() { };
    public final class_759 heldItemRenderer = new class_759();
    public final class_572<class_1309> playerModel = new class_572<>();
    public class_638 world;
    public class_634 connection;
    public class_746 field_1724;
    public class_239 field_1765;
    private int field_1771;

    public class_310() { instance = this; }

    public static class_310 getInstance() { return instance; }
    public int attackCooldown() { return field_1771; }
    public void execute(Runnable task) { tasks.add(task); }

    // The local player gets the id of its server player.
    public class_3222 joinIntegratedServer(MinecraftServer server) {
        world = new class_638();
        connection = new class_634(this);
        class_3222 serverPlayer = server.connect(connection);
        field_1724 = world.spawn(new class_746(world));
        field_1724.setId(serverPlayer.method_5628());
        return serverPlayer;
    }

    // The attack key; a swing at nothing sets the miss cooldown.
    public boolean method_1536() {
        // Unlike Minecraft, no target sets no cooldown, a miss sets it even in creative, blocks
        // are not attacked and the hand never swings.
        if (field_1771 > 0 || field_1765 == null) return false;
        if (field_1765 instanceof class_3966 entityHitResult) {
            connection.attack(entityHitResult.method_17782());
        } else if (field_1765.method_17783() == class_239.class_240.field_1333) {
            field_1771 = 10;
            this.field_1724.method_7350();
        }
        return false;
    }

    // The use key: each hand, here and on the server, until one use is accepted.
    public void useItem() {
        // There is no 4-tick use delay and no entity or block interaction in this stub, unlike
        // Minecraft's use key.
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = field_1724.method_5998(hand);
            if (stack.isEmpty()) continue;
            class_1269 result = stack.use(world, field_1724, hand).result();
            connection.useItem(hand);
            if (result.accepted()) return;
        }
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        if (field_1771 > 0) field_1771--;
        world.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // One frame: both hands in first person, then the model pose.
    public void render(float tickDelta) {
        heldItemRenderer.rendered.clear();
        for (class_1268 hand : class_1268.values()) {
            heldItemRenderer.method_3228(field_1724, tickDelta, field_1724.pitch, hand, 0.0F, field_1724.method_5998(hand), 0.0F, new class_4587(), vertexConsumers, 15728880);
        }
        playerModel.method_17087(field_1724, 0.0F, 0.0F, 0.0F, 0.0F, field_1724.pitch);
    }
}
