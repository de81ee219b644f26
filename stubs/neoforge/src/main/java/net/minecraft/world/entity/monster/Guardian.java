// Stand-in for Minecraft 1.21.1 Guardian: with a target, its attack goal charges the beam and fires it.
package net.minecraft.world.entity.monster;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Guardian extends Mob {
    private final GuardianAttackGoal attackGoal = new GuardianAttackGoal(this);

    public Guardian(EntityType<? extends Guardian> type, Level level) {
        super(type, level);
        baseValues.put(Attributes.ATTACK_DAMAGE, 6.0);
        baseValues.put(Attributes.MAX_HEALTH, 30.0);
        setHealth(30.0F);
    }

    protected void serverAiStep() {
        // Attacks whenever a target is set, without the game's checks that it is alive and, for a
        // normal guardian, more than 3 blocks away.
        if (getTarget() == null) attackGoal.start();
        else attackGoal.tick();
    }

    static class GuardianAttackGoal {
        private final Guardian guardian;
        private final boolean elder;
        private int attackTime;

        GuardianAttackGoal(Guardian guardian) { this.guardian = guardian; elder = guardian.getType() == EntityType.ELDER_GUARDIAN; }

        public void start() { attackTime = -10; }

        public void tick() {
            LivingEntity target = guardian.getTarget();
            if (!guardian.hasLineOfSight(target)) guardian.setTarget(null);
            if (guardian.getTarget() == null || ++attackTime < 80) return;
            float magicDamage = 1.0F;
            if (guardian.level().getDifficulty() == Difficulty.HARD) magicDamage += 2.0F;
            if (elder) magicDamage += 2.0F;
            target.hurt(guardian.damageSources().indirectMagic(guardian, guardian), magicDamage);
            guardian.doHurtTarget(target);
            guardian.setTarget(null);
        }
    }
}
