// Stand-in for Minecraft 1.21.1 ThrownPotion: breaks where it lands (no effects).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ThrownPotion extends Projectile {
    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }

    protected void onHit(HitResult hitResult) { discard(); }
}
