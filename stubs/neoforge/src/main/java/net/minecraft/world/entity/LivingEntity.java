// Stand-in for Minecraft 1.21.1 LivingEntity: health, damage, effects, attributes, hands and item use.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

/**
 * No armor, resistance or enchantment reduction applies, and death only sets a flag, so the entity
 * is never removed as the game removes it after its death animation.
 */
public abstract class LivingEntity extends Entity {
    protected int attackStrengthTicker;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    public int invulnerableTime;
    protected final Map<Holder<Attribute>, Double> baseValues = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float health = 20.0F, lastHurt;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public double getAttributeValue(Holder<Attribute> attribute) {
        // Only the main-hand item's modifiers are added to the base value; armor, effects and
        // operations other than plain addition play no part, unlike the game's attribute map.
        return attribute.value().sanitize(baseValues.getOrDefault(attribute, attribute.value().defaultValue()) + getMainHandItem().getItem().getDefaultAttributeModifiers().mainHand().getOrDefault(attribute, 0.0));
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, (float) getAttributeValue(Attributes.MAX_HEALTH))); }
    public boolean isAlive() { return !isRemoved() && health > 0.0F; }
    public boolean isPickable() { return !isRemoved(); }

    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || !isAlive()) return false;
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount)).isCanceled()) return false;
        boolean cooling = invulnerableTime > 10;
        if (cooling && amount <= lastHurt) return false;
        setHealth(health - (cooling ? amount - lastHurt : amount));
        lastHurt = amount;
        Entity direct = source.getDirectEntity();
        if (!cooling) invulnerableTime = 20;
        if (!cooling && direct != null && !source.is(DamageTypeTags.IS_EXPLOSION)) knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
        if (health <= 0.0F && !dead && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this)).isCanceled()) dead = true;
        return true;
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        Vec3 m = getDeltaMovement(), away = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(new Vec3(m.x / 2.0 - away.x, onGround() ? Math.min(0.4, m.y / 2.0 + strength) : m.y, m.z / 2.0 - away.z));
    }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier() || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }

    // The stand-in's mobs hold nothing.
    public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.EMPTY; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
        usedHand = hand;
    }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public ItemStack getUseItem() { return useItem; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }

    // The stand-in world has no beds.
    public boolean isSleeping() { return false; }
    /**
     * There is no 128-block limit or check that both are in the same level, unlike the game.
     */
    public boolean hasLineOfSight(Entity other) { return level().clip(getEyePosition(), other.getEyePosition()).getType() == HitResult.Type.MISS; }

    public void tick() {
        super.tick();
        if (invulnerableTime > 0) invulnerableTime--;
        attackStrengthTicker++;
        if (isUsingItem()) {
            ItemStack held = getItemInHand(usedHand);
            // Use ends by emptying the stack, without the game's finishUsingItem or releaseUsing
            // calls.
            useItem = ItemStack.isSameItem(held, useItem) && --useItemRemaining > 0 ? held : ItemStack.EMPTY;
        }
        if (level().isClientSide()) return;
        effects.replaceAll((k, e) -> e.tick());
        effects.values().removeIf(e -> e.getDuration() <= 0);
        if (health > 0.0F) serverAiStep();
        move(0.08, 0.91);
    }

    protected void serverAiStep() {}
}
