/*
 * The client casts its player to this type to apply a Dusk Return cooldown for an enchantment
 * level.
 */
package io.github.belrovik.dweaver.access;

public interface DuskReturnCooldownAccess {
    void d_weaver$applyDuskReturnCooldown(int enchantmentLevel);
}
