// Stand-in for Minecraft 1.21.1 Player: inventory, cooldowns, game mode, attack strength and the melee attack.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public abstract class Player extends LivingEntity {
  public final InventoryMenu inventoryMenu = new InventoryMenu();
  public AbstractContainerMenu containerMenu = inventoryMenu;
  private final Inventory inventory = new Inventory();
  private final ItemCooldowns cooldowns = createItemCooldowns();
  private HumanoidArm mainArm = HumanoidArm.RIGHT;
  private GameType gameMode = GameType.SURVIVAL;

  protected Player(Level level, UUID uuid) {
    super(EntityType.PLAYER, level);
    setUUID(uuid);
    getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
  }

  protected ItemCooldowns createItemCooldowns() { return new ItemCooldowns(); }
  public Inventory getInventory() { return inventory; }
  public ItemCooldowns getCooldowns() { return cooldowns; }
  public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : 40); }
  public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : 40, stack); }
  public HumanoidArm getMainArm() { return mainArm; }
  public void setMainArm(HumanoidArm mainArm) { this.mainArm = mainArm; }
  public GameType gameMode() { return gameMode; }
  public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
  public boolean isCreative() { return gameMode == GameType.CREATIVE; }
  public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
  public boolean isPickable() { return !isSpectator() && super.isPickable(); }
  public boolean canHarmPlayer(Player other) { return true; }
  public void closeContainer() { containerMenu = inventoryMenu; }

  public float getCurrentItemAttackStrengthDelay() { return (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED)); }
  public float getAttackStrengthScale(float partialTick) { return Mth.clamp((attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay(), 0.0F, 1.0F); }
  public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }

  public void attack(Entity target) {
    float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
    DamageSource source = damageSources().playerAttack(this);
    float bonus = level() instanceof ServerLevel s ? EnchantmentHelper.modifyDamage(s, getMainHandItem(), target, source, damage) - damage : 0.0F;
    float scale = getAttackStrengthScale(0.5F);
    resetAttackStrengthTicker();
    target.hurt(source, damage * (0.2F + scale * scale * 0.8F) + bonus * scale);
  }

  public void tick() {
    super.tick();
    cooldowns.tick();
    NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
  }
}
