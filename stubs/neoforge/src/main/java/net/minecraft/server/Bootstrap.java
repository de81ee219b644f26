// Stand-in for Minecraft 1.21.1 Bootstrap: fills the vanilla registries and loads the game's classes, so their mixins apply before play.
package net.minecraft.server;

import java.lang.reflect.*;
import net.minecraft.world.entity.*;

public final class Bootstrap {
  public static void bootStrap() throws ClassNotFoundException {
    for (String name : new String[] {"world.item.Items", "world.entity.monster.Guardian$GuardianAttackGoal", "world.inventory.AnvilMenu", "client.Minecraft",
        "client.model.HumanoidModel", "client.renderer.ItemInHandRenderer"}) Class.forName("net.minecraft." + name);
    for (Field type : EntityType.class.getFields()) ((ParameterizedType) type.getGenericType()).getActualTypeArguments();
  }
}
