/*
 * After ArrowItem.createArrow builds an arrow entity from an ammunition stack, hands both the new
 * arrow and the stack to eleven helpers. Each helper transfers one enchantment, or the potion
 * binding, from the stack to the arrow. The arrow is changed in place and stays the method's
 * return value, and the same helper list runs in CrossbowMixin's getArrow redirect.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.hp.arrow_enchantments.ArrowControlEvents;
import org.hp.arrow_enchantments.ArrowExplosionEvents;
import org.hp.arrow_enchantments.ArrowKnockbackEvents;
import org.hp.arrow_enchantments.ArrowLevitationEvents;
import org.hp.arrow_enchantments.ArrowPotionEvents;
import org.hp.arrow_enchantments.ArrowSharpnessEvents;
import org.hp.arrow_enchantments.ArrowSonicWaveEvents;
import org.hp.arrow_enchantments.ArrowSpeedEvents;
import org.hp.arrow_enchantments.ArrowSplittingEvents;
import org.hp.arrow_enchantments.ArrowThunderEvents;
import org.hp.arrow_enchantments.ArrowTrackingEvents;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ArrowItem.class)
public abstract class ArrowItemMixin {
    /**
     * Injecting at RETURN means the arrow already exists, and cir.getReturnValue() gives that same
     * object to every helper.
     */
    @Inject(method = "createArrow", at = @At("RETURN"))
    private void arrow_enchantments$carryArrowEnchantments(Level level, ItemStack ammunition,
            LivingEntity shooter, CallbackInfoReturnable<AbstractArrow> cir) {
        // The list and order match CrossbowMixin's redirect, so an enchantment added to one needs
        // the same line in the other.
        ArrowExplosionEvents.copyExplosionEnchantment(cir.getReturnValue(), ammunition);
        ArrowControlEvents.copyControlEnchantments(cir.getReturnValue(), ammunition);
        ArrowKnockbackEvents.copyKnockbackEnchantment(cir.getReturnValue(), ammunition);
        ArrowLevitationEvents.copyLevitationEnchantment(cir.getReturnValue(), ammunition);
        ArrowPotionEvents.copyPotionBinding(cir.getReturnValue(), ammunition);
        ArrowSharpnessEvents.copySharpnessEnchantment(cir.getReturnValue(), ammunition);
        ArrowSpeedEvents.copySpeedEnchantment(cir.getReturnValue(), ammunition);
        ArrowSonicWaveEvents.copySonicWaveEnchantment(cir.getReturnValue(), ammunition);
        ArrowSplittingEvents.copySplittingEnchantment(cir.getReturnValue(), ammunition);
        ArrowThunderEvents.copyThunderEnchantment(cir.getReturnValue(), ammunition);
        ArrowTrackingEvents.copyTrackingEnchantment(cir.getReturnValue(), ammunition);
    }
}
