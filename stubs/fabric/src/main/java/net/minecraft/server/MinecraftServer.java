// Stand-in for Minecraft 1.20.1 MinecraftServer (the integrated server).
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public class_3218 overworld;
    public boolean pvp = true;

    /**
     * Only an overworld is made; vanilla also creates the nether and end.
     */
    public void start() { method_3735(); }

    protected void method_3735() { overworld = new class_3218(this); }

    public void execute(Runnable task) { tasks.add(task); }

    // A player joins; a remote player has no client.
    public class_3222 connect(class_634 client) {
        class_3222 player = overworld.spawn(new class_3222(this, overworld));
        player.networkHandler = new class_3244(player, client);
        return player;
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        overworld.tick();
        for (class_1297 entity : overworld.entities) {
            if (entity instanceof class_3222 player) player.networkHandler.sendTrackedData();
        }
    }
}
