/*
 * Raises an arrow's knockback value only while it handles an entity hit, then puts the old value
 * back. The head hook runs when the f_46443_ flag of the arrow's level is unset and the target is
 * a LivingEntity. It reads the level stored under KNOCKBACK_LEVEL_KEY in persistent data, scales
 * it by the configured multiplier, and adds it to the value read by m_150123_. The return hook
 * writes the saved value back through m_36735_. The two unique fields carry state between these
 * paired hooks of one onHitEntity call.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.EntityHitResult;

import org.hp.arrow_enchantments.ArrowKnockbackEvents;
import org.hp.arrow_enchantments.Config;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class AbstractArrowKnockbackMixin {
    /**
     * Holds the value read before the boost so the return hook can restore it.
     */
    @Unique
    private int arrow_enchantments$originalKnockback;

    /**
     * Set only when the head hook actually changed the value, so the return hook does not write
     * back a stale value.
     */
    @Unique
    private boolean arrow_enchantments$restoreKnockback;

    @Inject(method = "onHitEntity", at = @At("HEAD"))
    private void arrow_enchantments$applyKnockbackEnchantment(EntityHitResult hitResult, CallbackInfo ci) {
        AbstractArrow arrow = (AbstractArrow) (Object) this;
        if (arrow.m_9236_().f_46443_ || !(hitResult.m_82443_() instanceof LivingEntity)) {
            return;
        }

        int level = arrow.getPersistentData().m_128451_(ArrowKnockbackEvents.KNOCKBACK_LEVEL_KEY);
        // A level of zero or less means the arrow carries no knockback level.
        if (level <= 0) {
            return;
        }

        arrow_enchantments$originalKnockback = arrow.m_150123_();
        // The result is rounded: level 2 with multiplier 1.5 gives 3, while level 1 with
        // multiplier 0.4 rounds to 0 and leaves the arrow unchanged.
        int scaledLevel = (int) Math.round(
                level * Config.KNOCKBACK_LEVEL_MULTIPLIER.get());
        if (scaledLevel <= 0) {
            return;
        }

        arrow.m_36735_(arrow_enchantments$originalKnockback + scaledLevel);
        arrow_enchantments$restoreKnockback = true;
    }

    @Inject(method = "onHitEntity", at = @At("RETURN"))
    private void arrow_enchantments$restoreKnockback(EntityHitResult hitResult, CallbackInfo ci) {
        // Skips restoring when the head hook returned early or added nothing.
        if (!arrow_enchantments$restoreKnockback) {
            return;
        }

        AbstractArrow arrow = (AbstractArrow) (Object) this;
        arrow.m_36735_(arrow_enchantments$originalKnockback);
        // Clearing the flag keeps a later hit without a boost from restoring this value.
        arrow_enchantments$restoreKnockback = false;
    }
}
