/*
 * Works as a pair of hooks around one onTake call on a crafting result slot. The head hook checks
 * whether the slot's container reports EnchantedArrowMergeRecipe, and if so records the grid index
 * of an enchanted stack and of an unenchanted stack. The return hook empties those two grid slots
 * if they still hold items after the normal take. Three unique fields carry the flag and the two
 * indices from the first hook to the second, and both hooks reset them.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

import org.hp.arrow_enchantments.ArrowStackUtils;
import org.hp.arrow_enchantments.EnchantedArrowMergeRecipe;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When the enchanted arrow merge recipe is taken, the enchanted and plain arrow input stacks
 * are cleared from the grid entirely.
 */
@Mixin(ResultSlot.class)
public abstract class ResultSlotMixin {
    /**
     * The crafting grid this result slot draws from, read through the shadowed field.
     */
    @Shadow
    @Final
    private CraftingContainer f_40162_;

    @Unique
    private boolean arrow_enchantments$consumeWholeStacks;

    /**
     * -1 means no enchanted stack was found.
     */
    @Unique
    private int arrow_enchantments$enchantedArrowInput = -1;

    /**
     * -1 means no unenchanted stack was found.
     */
    @Unique
    private int arrow_enchantments$plainArrowInput = -1;

    @Inject(method = "onTake", at = @At("HEAD"))
    private void arrow_enchantments$rememberMergeRecipe(Player player, ItemStack result, CallbackInfo ci) {
        // Only a RecipeHolder container reports its recipe; any other container gives null, so the
        // flag ends up false.
        Container resultContainer = ((Slot) (Object) this).f_40218_;
        Recipe<?> recipe = resultContainer instanceof RecipeHolder recipeHolder ? recipeHolder.m_7928_() : null;
        arrow_enchantments$consumeWholeStacks = recipe instanceof EnchantedArrowMergeRecipe;
        // The indices are reset on every take so values from an earlier take cannot leak into this
        // one.
        arrow_enchantments$enchantedArrowInput = -1;
        arrow_enchantments$plainArrowInput = -1;

        if (!arrow_enchantments$consumeWholeStacks) {
            return;
        }

        // If several stacks fall in one group, the last index wins: enchanted stacks at slots 0
        // and 4 record 4. Any non-empty stack without an enchantment counts as plain.
        for (int i = 0; i < f_40162_.m_6643_(); i++) {
            ItemStack stack = f_40162_.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }

            if (ArrowStackUtils.hasAnyEnchantment(stack)) {
                arrow_enchantments$enchantedArrowInput = i;
            } else {
                arrow_enchantments$plainArrowInput = i;
            }
        }
    }

    @Inject(method = "onTake", at = @At("RETURN"))
    private void arrow_enchantments$consumeRemainingInputs(Player player, ItemStack result, CallbackInfo ci) {
        if (!arrow_enchantments$consumeWholeStacks) {
            return;
        }

        // The flag is cleared first, so the next take starts without it even though the indices
        // are reset only at the end.
        arrow_enchantments$consumeWholeStacks = false;
        // The normal take may already have emptied a slot, and such slots are skipped.
        if (arrow_enchantments$enchantedArrowInput >= 0 && !f_40162_.m_8020_(arrow_enchantments$enchantedArrowInput).m_41619_()) {
            f_40162_.m_6836_(arrow_enchantments$enchantedArrowInput, ItemStack.f_41583_);
        }
        if (arrow_enchantments$plainArrowInput >= 0 && !f_40162_.m_8020_(arrow_enchantments$plainArrowInput).m_41619_()) {
            f_40162_.m_6836_(arrow_enchantments$plainArrowInput, ItemStack.f_41583_);
        }
        // Both indices go back to -1 so nothing points at grid slots after this take.
        arrow_enchantments$enchantedArrowInput = -1;
        arrow_enchantments$plainArrowInput = -1;
    }
}
