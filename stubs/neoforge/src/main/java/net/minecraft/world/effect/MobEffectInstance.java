// Stand-in for Minecraft 1.21.1 MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public class MobEffectInstance {
  private final Holder<MobEffect> effect;
  private final int amplifier;
  private int duration;

  public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
  public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }

  public Holder<MobEffect> getEffect() { return effect; }
  public int getDuration() { return duration; }
  public int getAmplifier() { return amplifier; }
  public boolean tick() { return --duration > 0; }
  public String toString() { return effect.value() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
