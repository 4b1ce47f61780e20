/*
 * Hooks the start of canApplyAtEnchantingTable on every Enchantment and forces true for three
 * specific enchantments when the stack is an arrow. For every other combination it returns without
 * setting a value, and the original check decides.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.hp.arrow_enchantments.ArrowStackUtils;
import org.hp.arrow_enchantments.ModEnchantments;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets two vanilla enchantments and the speed enchantment be applied to arrows at the enchanting table.
 */
@Mixin(Enchantment.class)
public abstract class ArrowEnchantmentCompatibilityMixin {
    /**
     * remap = false keeps the target name exactly as written rather than translating it.
     */
    @Inject(method = "canApplyAtEnchantingTable", at = @At("HEAD"), cancellable = true, remap = false)
    private void arrow_enchantments$allowConfiguredEnchantmentsOnArrows(ItemStack stack,
            CallbackInfoReturnable<Boolean> cir) {
        Enchantment enchantment = (Enchantment) (Object) this;
        boolean supportedEnchantment = enchantment == Enchantments.f_44977_
                || enchantment == Enchantments.f_44980_
                || ModEnchantments.SPEED.isPresent() && enchantment == ModEnchantments.SPEED.get();
        // Returning here does not force false; the normal applicability check still runs.
        if (!supportedEnchantment || !ArrowStackUtils.isArrow(stack)) {
            return;
        }

        cir.setReturnValue(true);
    }
}
