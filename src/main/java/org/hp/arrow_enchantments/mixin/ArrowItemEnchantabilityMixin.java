/*
 * Hooks the head of two Item methods so arrows can take enchantments. When a hook sets no return
 * value, the normal method body runs unchanged.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.hp.arrow_enchantments.ArrowStackUtils;
import org.hp.arrow_enchantments.Config;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Makes every arrow enchantable at the enchanting table, with the configured enchantability. */
@Mixin(Item.class)
public abstract class ArrowItemEnchantabilityMixin {
    @Inject(method = "isEnchantable", at = @At("HEAD"), cancellable = true)
    private void arrow_enchantments$makeArrowsEnchantable(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // This check works on the stack through ArrowStackUtils, unlike the item-type check below.
        // ItemJobsTest expects both plain and spectral arrow stacks to pass it.
        if (ArrowStackUtils.isArrow(stack)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getEnchantmentValue", at = @At("HEAD"), cancellable = true)
    private void arrow_enchantments$arrowEnchantability(CallbackInfoReturnable<Integer> cir) {
        if ((Object) this instanceof ArrowItem) {
            // Config.ARROW_ENCHANTABILITY applies to every ArrowItem instance; ItemJobsTest
            // expects 22 for both plain and spectral arrows.
            cir.setReturnValue(Config.ARROW_ENCHANTABILITY.get());
        }
    }
}
