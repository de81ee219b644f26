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

public abstract class LivingEntity extends Entity {
  protected int attackStrengthTicker;
  protected ItemStack useItem = ItemStack.EMPTY;
  protected int useItemRemaining;
  public int invulnerableTime, deathTime;
  private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
  private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
  private final ItemStack[] handItems = {ItemStack.EMPTY, ItemStack.EMPTY};
  private InteractionHand usedHand = InteractionHand.MAIN_HAND;
  private float health = 20.0F, lastHurt;
  private boolean dead, sleeping;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

  public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
  public double getAttributeValue(Holder<Attribute> attribute) {
    return attribute.value().sanitize(getAttribute(attribute).getBaseValue() + getMainHandItem().getItem().getDefaultAttributeModifiers().mainHand().getOrDefault(attribute, 0.0));
  }

  public float getHealth() { return health; }
  public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
  public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
  public boolean isDeadOrDying() { return health <= 0.0F; }
  public boolean isAlive() { return !isRemoved() && health > 0.0F; }
  public boolean isPickable() { return !isRemoved(); }

  public boolean hurt(DamageSource source, float amount) {
    if (level().isClientSide() || !isAlive()) return false;
    LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
    if (event.isCanceled()) return false;
    amount = event.getAmount();
    boolean cooling = invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_COOLDOWN);
    if (cooling && amount <= lastHurt) return false;
    setHealth(health - (cooling ? amount - lastHurt : amount));
    lastHurt = amount;
    Entity direct = source.getDirectEntity();
    if (!cooling) invulnerableTime = 20;
    if (!cooling && direct != null && !source.is(DamageTypeTags.IS_EXPLOSION)) knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
    if (isDeadOrDying()) die(source);
    return true;
  }

  public void die(DamageSource source) {
    if (!dead && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) dead = true;
  }

  public void knockback(double strength, double x, double z) {
    strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
    if (strength <= 0.0) return;
    Vec3 m = getDeltaMovement(), away = new Vec3(x, 0.0, z).normalize().scale(strength);
    setDeltaMovement(m.x / 2.0 - away.x, onGround() ? Math.min(0.4, m.y / 2.0 + strength) : m.y, m.z / 2.0 - away.z);
  }

  public boolean addEffect(MobEffectInstance effect) {
    MobEffectInstance old = effects.get(effect.getEffect());
    if (old != null && (old.getAmplifier() > effect.getAmplifier() || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) return false;
    effects.put(effect.getEffect(), effect);
    return true;
  }
  public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
  public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }

  public ItemStack getItemInHand(InteractionHand hand) { return handItems[hand.ordinal()]; }
  public void setItemInHand(InteractionHand hand, ItemStack stack) { handItems[hand.ordinal()] = stack; }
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
  public void releaseUsingItem() { stopUsingItem(); }
  public boolean isUsingItem() { return !useItem.isEmpty(); }
  public InteractionHand getUsedItemHand() { return usedHand; }
  public ItemStack getUseItem() { return useItem; }
  public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }

  public boolean isSleeping() { return sleeping; }
  public void setSleeping(boolean sleeping) { this.sleeping = sleeping; }
  public boolean hasLineOfSight(Entity other) { return level().clip(getEyePosition(), other.getEyePosition()).getType() == HitResult.Type.MISS; }

  public void tick() {
    super.tick();
    if (invulnerableTime > 0) invulnerableTime--;
    attackStrengthTicker++;
    if (isUsingItem()) {
      ItemStack held = getItemInHand(usedHand);
      useItem = ItemStack.isSameItem(held, useItem) && --useItemRemaining > 0 ? held : ItemStack.EMPTY;
    }
    if (level().isClientSide()) return;
    effects.values().removeIf(e -> !e.tick());
    if (!isDeadOrDying()) serverAiStep();
    else if (!(this instanceof net.minecraft.world.entity.player.Player) && ++deathTime >= 20) discard();
    move(0.08, 0.91);
  }

  protected void serverAiStep() {}
}
