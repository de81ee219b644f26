package io.github.belrovik.dweaver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3966;

import standin.fabric.Game;

/**
 * A started game (loader, server, client) whose player stands at the origin looking along +x with a weapon in
 * the main hand.
 */
final class Scene {
    final Game game;
    final class_3222 player;
    final class_1799 weapon;

    Scene(class_1792 item, Object... enchantmentsAndLevels) throws Exception {
        game = Game.start();
        player = game.player;
        weapon = stack(item, enchantmentsAndLevels);
        game.hold(class_1268.field_5808, weapon);
        game.look(-90, 0);
    }

    static class_1799 stack(class_1792 item, Object... enchantmentsAndLevels) {
        class_1799 stack = new class_1799(item);
        for (int i = 0; i < enchantmentsAndLevels.length; i += 2) {
            stack.enchant((class_1887) enchantmentsAndLevels[i], (Integer) enchantmentsAndLevels[i + 1]);
        }
        return stack;
    }

    class_1642 zombie(double x, double z) {
        return game.spawn(new class_1642(game.world()), x, 0, z);
    }

    /** Presses use, then lets the given number of ticks pass. */
    void guard(int ticks) {
        game.client.useItem();
        game.tick(ticks);
    }

    /** Attacks the entity from the client, through the crosshair. */
    void attack(class_1297 target) {
        game.client.field_1765 = new class_3966(target, target.method_19538());
        game.client.method_1536();
    }

    /** The packets of a channel the player's connection carried, each read as the mod's receivers read it. */
    static List<String> packets(class_3222 recipient, class_2960 channel) {
        List<String> read = new ArrayList<>();
        for (class_3244.Packet packet : recipient.networkHandler.sent) {
            if (packet.channel().equals(channel)) {
                class_2540 buf = packet.buf();
                read.add(buf.method_10816() + (buf.isReadable() ? " " + buf.readBoolean() : ""));
            }
        }
        return read;
    }

    /** Every mixin class the mod's configs list, by its full name. */
    static List<String> listedMixins() throws Exception {
        List<String> mixins = new ArrayList<>();
        for (String config : List.of("d_weaver.mixins.json", "d_weaver.client.mixins.json")) {
            try (InputStreamReader reader = new InputStreamReader(Scene.class.getResourceAsStream("/" + config))) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                for (String side : List.of("mixins", "client")) {
                    for (JsonElement name : json.has(side) ? json.getAsJsonArray(side) : new com.google.gson.JsonArray()) {
                        mixins.add(json.get("package").getAsString() + "." + name.getAsString());
                    }
                }
            }
        }
        return mixins;
    }
}
