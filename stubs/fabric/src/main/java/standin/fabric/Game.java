// Stand-in of the game's launch: after the loader, the integrated server and the client in one JVM, joined by a
// loopback connection.
package standin.fabric;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = new class_310();
    public final class_3222 player;

    private Game() {
        server.start();
        player = client.joinIntegratedServer(server);
    }

    public static Game start() throws Exception {
        Loader.launch();
        return new Game();
    }

    public class_3218 world() { return player.method_51469(); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    // The inventory sync: the client player holds the same stack.
    public void hold(class_1268 hand, class_1799 stack) {
        player.setStackInHand(hand, stack);
        client.field_1724.setStackInHand(hand, stack);
    }

    // Yaw -90 is +x.
    public void look(float yaw, float pitch) {
        player.yaw = client.field_1724.yaw = yaw;
        player.pitch = client.field_1724.pitch = pitch;
    }

    public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.method_5814(x, y, z);
        return world().spawn(entity);
    }
}
