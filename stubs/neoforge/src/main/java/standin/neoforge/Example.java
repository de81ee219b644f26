// Start of 002_dweaver on the stand-in game: a guarding player meets one zombie hit; prints what the mod did.
package standin.neoforge;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.phys.*;

public final class Example {
  public static void main(String[] args) throws Exception {
    Game game = Game.start();
    String mod = game.mod.metadata().get("modId");
    System.out.println("Items: " + BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(mod)).toList());
    BuiltInRegistries.CREATIVE_MODE_TAB.holders().forEach(t -> System.out.println("Creative tab " + t.key().location() + ": " + t.value().getDisplayItems()));
    System.out.println("Enchantment effect components: " + BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.keySet());
    System.out.println("Payloads: " + Network.payloads().keySet());
    System.out.println("Key mappings: " + Arrays.toString(game.client.options.keyMappings));
    game.server.registryAccess().<Enchantment>registryOrThrow(Registries.ENCHANTMENT).holders()
        .forEach(e -> System.out.println("Enchantment " + e.key().location() + " (max level " + e.value().getMaxLevel() + ") from JSON: " + e.value().effects()));
    System.out.println("Mixins applied: " + Class.forName("standin.mixin.MixinLaunch").getMethod("appliedMixins").invoke(null));

    ServerPlayer player = game.player();
    game.hold(game.enchanted(mod + ":d_weaver_diamond", mod + ":parry", 1));
    Zombie zombie = game.spawn(EntityType.ZOMBIE, new Vec3(0.0, 0.0, 2.0));
    game.tick();
    game.mouse(1, true);
    game.tick();
    System.out.println("Parry key pressed: client sent " + game.client.getConnection().sent + ", server guard up: " + player.isUsingItem());
    float health = player.getHealth(), zombieHealth = zombie.getHealth();
    boolean landed = zombie.doHurtTarget(player);
    Vec3 knockback = zombie.getDeltaMovement();
    game.tick();
    System.out.printf("Zombie hit landed: %s, player health %.1f -> %.1f%n", landed, health, player.getHealth());
    System.out.printf("Zombie countered: health %.1f -> %.1f, knockback %s%n", zombieHealth, zombie.getHealth(), knockback);
    System.out.println("Parry cooldown: " + player.getCooldowns().isOnCooldown(player.getMainHandItem().getItem()) + ", server sent " + player.connection.sent);
    game.level().particles.forEach(p -> System.out.println("Particles " + p.type() + " x" + p.count()));
    game.level().sounds.forEach(s -> System.out.println("Sound " + s.sound() + " volume " + s.volume() + " pitch " + s.pitch()));
  }
}
