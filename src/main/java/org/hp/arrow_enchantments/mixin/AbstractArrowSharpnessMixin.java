/*
 * Replaces the Entity.hurt call inside AbstractArrow.onHitEntity so that a Sharpness level stored
 * on the arrow raises its damage. The level is read from the arrow's persistent data under
 * ArrowSharpnessEvents.SHARPNESS_LEVEL_KEY and turned into extra damage by
 * getSharpnessDamageBonus.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.hp.arrow_enchantments.ArrowSharpnessEvents;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Adds the Sharpness bonus copied onto the arrow to the damage it deals to a living entity. */
@Mixin(AbstractArrow.class)
public abstract class AbstractArrowSharpnessMixin {
    @Redirect(method = "onHitEntity",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
    private boolean arrow_enchantments$addSharpnessDamage(Entity target, DamageSource source, float damage) {
        int level = ((AbstractArrow) (Object) this).getPersistentData().m_128451_(ArrowSharpnessEvents.SHARPNESS_LEVEL_KEY);
        // Only living targets get the bonus; any other entity is hurt with the unchanged damage.
        // ImpactEnchantmentsTest expects Sharpness III at multiplier 2.0 to add 4.0.
        return target.m_6469_(source,
                target instanceof LivingEntity ? damage + ArrowSharpnessEvents.getSharpnessDamageBonus(level) : damage);
    }
}
