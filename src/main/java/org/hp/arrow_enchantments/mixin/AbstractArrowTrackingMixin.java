/*
 * At the start of each arrow tick, passes the arrow to ArrowTrackingEvents.steerArrow whenever the
 * shadowed flag f_36703_ is false.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.world.entity.projectile.AbstractArrow;

import org.hp.arrow_enchantments.ArrowTrackingEvents;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class AbstractArrowTrackingMixin {
    /**
     * Mirrors AbstractArrow's protected field of the same name; steering runs only while it is
     * false.
     */
    @Shadow
    protected boolean f_36703_;

    @Inject(method = "tick", at = @At("HEAD"))
    private void arrow_enchantments$steerTowardNearbyTargets(CallbackInfo ci) {
        // Running at HEAD lets the steering change the arrow before the rest of the tick uses its
        // state.
        if (!f_36703_) {
            ArrowTrackingEvents.steerArrow((AbstractArrow) (Object) this);
        }
    }
}
