// Stand-in for Minecraft 1.21.1 Player: inventory, cooldowns, game mode, attack strength and the melee attack.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public abstract class Player extends LivingEntity {
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu() {};
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = createItemCooldowns();
    private GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level, UUID uuid) {
        super(EntityType.PLAYER, level);
        this.uuid = uuid;
        baseValues.put(Attributes.ATTACK_DAMAGE, 1.0);
    }

    protected ItemCooldowns createItemCooldowns() { return new ItemCooldowns(); }
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : 40); }
    public GameType gameMode() { return gameMode; }
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    public boolean isPickable() { return !isSpectator() && super.isPickable(); }

    public float getCurrentItemAttackStrengthDelay() { return (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED)); }
    public float getAttackStrengthScale(float partialTick) { return Mth.clamp((attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay(), 0.0F, 1.0F); }
    public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }

    /**
     * Deals only the charge-scaled damage: no AttackEntityEvent, critical hit, sweep, enchantment
     * bonus or knockback as in the game.
     */
    public void attack(Entity target) {
        float scale = getAttackStrengthScale(0.5F);
        resetAttackStrengthTicker();
        target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE) * (0.2F + scale * scale * 0.8F));
    }

    public void tick() {
        // Only the Post tick event is posted; the game also posts PlayerTickEvent.Pre before
        // ticking.
        super.tick();
        cooldowns.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
