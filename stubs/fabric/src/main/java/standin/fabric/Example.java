// The start of 001_dweaver: boots the stand-in game through the stand-in loader, lets one player guarding with a
// Parry D-Weaver meet one zombie melee hit, and prints what the mod did.
package standin.fabric;

import java.util.List;
import java.util.TreeSet;
import net.minecraft.class_1268;
import net.minecraft.class_1642;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7923;

public final class Example {
    public static void main(String[] args) throws Exception {
        Game game = Game.start();
        System.out.println("Items: " + ids(class_7923.field_41178));
        class_1761 tab = class_7923.field_44687.get(new class_2960("d_weaver", "d_weaver"));
        System.out.println("Tab \"" + tab.displayName().string() + "\", " + tab.entries().size() + " entries: " + tab.entries());
        System.out.println("Enchantments: " + ids(class_7923.field_41176));
        try {
            // The Mixin launch agent is on the system class path when it runs.
            Object applied = ClassLoader.getSystemClassLoader().loadClass("standin.mixin.MixinLaunch").getMethod("appliedMixins").invoke(null);
            System.out.println("Mixins applied: " + new TreeSet<>((java.util.Set<?>) applied));
        } catch (ClassNotFoundException absent) { System.out.println("Mixins applied: no Mixin launch agent"); }

        class_1799 weapon = new class_1799(class_7923.field_41178.get(new class_2960("d_weaver", "d_weaver_diamond")))
                .enchant(class_7923.field_41176.get(new class_2960("d_weaver", "parry")), 1);
        class_3222 player = game.player, watcher = game.server.connect(null);
        watcher.method_5814(-4, 0, 3);
        game.hold(class_1268.field_5808, weapon);
        game.look(-90, 0);
        class_1642 zombie = game.spawn(new class_1642(game.world()), 1.2, 0, 0);
        game.client.useItem();
        game.tick(1);
        System.out.println("Player guards with " + weapon + " (use tick " + player.method_6048() + "); a zombie 1.2 blocks ahead hits it");
        zombie.tryAttack(player);
        System.out.printf("Damage taken: %.1f; zombie countered: health 20.0 -> %.1f, knockback %s%n", 20 - player.health, zombie.health, zombie.method_18798());
        System.out.println("Guard ended: " + !player.method_6115() + ", cooldown " + player.method_7357().remaining(weapon.method_7909()) + " ticks");
        for (class_3222 recipient : List.of(player, watcher)) {
            for (class_3244.Packet packet : recipient.networkHandler.sent) {
                class_2540 buf = packet.buf();
                System.out.println("To player " + recipient.method_5628() + ": " + packet.channel() + " (id " + buf.method_10816() + ", parry " + buf.readBoolean() + ")");
            }
        }
        System.out.println("Particles: " + game.world().particles + "\nSounds: " + game.world().sounds);
    }

    private static List<class_2960> ids(class_2378<?> registry) {
        return registry.entries().keySet().stream().filter(id -> id.namespace().equals("d_weaver")).toList();
    }
}
