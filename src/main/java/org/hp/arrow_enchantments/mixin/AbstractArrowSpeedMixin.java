/*
 * After shoot returns, multiplies the arrow's motion vector once by
 * ArrowSpeedEvents.getSpeedMultiplier for the level stored under SPEED_LEVEL_KEY. A
 * SPEED_APPLIED_KEY flag in persistent data stops any later shoot call on the same arrow from
 * scaling it again.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.hp.arrow_enchantments.ArrowSpeedEvents;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class AbstractArrowSpeedMixin {
    @Inject(method = "shoot", at = @At("RETURN"))
    private void arrow_enchantments$increaseSpeed(double x, double y, double z, float velocity,
            float inaccuracy, CallbackInfo ci) {
        AbstractArrow arrow = (AbstractArrow) (Object) this;
        CompoundTag data = arrow.getPersistentData();
        int level = data.m_128451_(ArrowSpeedEvents.SPEED_LEVEL_KEY);
        // The arrow is skipped when it has no positive level or has already been boosted.
        if (level <= 0 || data.m_128471_(ArrowSpeedEvents.SPEED_APPLIED_KEY)) {
            return;
        }

        // The flag is set before scaling, so the boost happens at most once for each arrow.
        data.m_128379_(ArrowSpeedEvents.SPEED_APPLIED_KEY, true);
        // The current motion vector is scaled by the level's multiplier and written back.
        arrow.m_20256_(arrow.m_20184_().m_82490_(ArrowSpeedEvents.getSpeedMultiplier(level)));
    }
}
