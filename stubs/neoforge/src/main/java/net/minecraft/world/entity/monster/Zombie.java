// Stand-in for Minecraft 1.21.1 Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Only damage is set; the game also gives zombies armor.
        baseValues.put(Attributes.ATTACK_DAMAGE, 3.0);
    }
}
