// Start of 002_dweaver on the stand-in game: a guarding player meets one zombie hit; prints what the mod did.
package standin.neoforge;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.network.registration.*;

public final class Example {
    public static void main(String[] args) throws Exception {
        Game game = Game.start();
        java.io.PrintStream out = System.out;
        String mod = game.metadata.get("modId");
        out.println("Items: " + BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(mod)).toList());
        BuiltInRegistries.CREATIVE_MODE_TAB.holders().forEach(t -> out.println("Creative tab " + t.key().location() + ": " + t.value().getDisplayItems()));
        out.println("Enchantment effect components: " + BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.keySet());
        out.println("Payloads: " + PayloadRegistrar.PAYLOADS.keySet());
        out.println("Key mappings: " + Arrays.toString(game.client.options.keyMappings));
        game.enchantments.holders().forEach(e -> out.println("Enchantment " + e.key().location() + " (max level " + e.value().getMaxLevel() + ") from JSON: " + e.value().effects()));
        out.println("Mixins applied: " + Class.forName("standin.mixin.MixinLaunch").getMethod("appliedMixins").invoke(null));

        var player = game.player();
        game.hold(game.enchanted(mod + ":d_weaver_diamond", mod + ":parry", 1));
        var zombie = game.spawn(EntityType.ZOMBIE, new Vec3(0.0, 0.0, 2.0));
        game.tick();
        game.mouse(1, true);
        game.tick();
        out.println("Parry key pressed: client sent " + game.client.getConnection().sent + ", server guard up: " + player.isUsingItem());
        float health = player.getHealth(), zombieHealth = zombie.getHealth();
        boolean landed = zombie.doHurtTarget(player);
        Vec3 knockback = zombie.getDeltaMovement();
        game.tick();
        out.printf("Zombie hit landed: %s, player health %.1f -> %.1f%n", landed, health, player.getHealth());
        out.printf("Zombie countered: health %.1f -> %.1f, knockback %s%n", zombieHealth, zombie.getHealth(), knockback);
        out.println("Parry cooldown: " + player.getCooldowns().isOnCooldown(player.getMainHandItem().getItem()) + ", server sent " + player.connection.sent);
        game.level().particles.forEach(p -> out.println("Particles " + p.type() + " x" + p.count()));
        game.level().sounds.forEach(s -> out.println("Sound " + s.sound() + " volume " + s.volume() + " pitch " + s.pitch()));
    }
}
