/*
 * Changes crossbow loading in two ways. A head hook on tryLoadProjectiles stops loading for a
 * player whose chosen ammunition is a protected singleton stack, shows a message, and returns
 * false. A redirect inside getArrow replaces the createArrow call with one that builds the arrow
 * the same way and then runs the same eleven copy helpers as ArrowItemMixin. The copied data comes
 * from the ammunition stack passed to getArrow.
 */
package org.hp.arrow_enchantments.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CrossbowItem;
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
import org.hp.arrow_enchantments.ArrowStackUtils;
import org.hp.arrow_enchantments.ArrowThunderEvents;
import org.hp.arrow_enchantments.ArrowTrackingEvents;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CrossbowItem.class)
public abstract class CrossbowMixin {
    @Inject(method = "tryLoadProjectiles",
            at = @At("HEAD"),
            cancellable = true)
    private static void arrow_enchantments$preserveFinalArrow(LivingEntity entity, ItemStack crossbow,
            CallbackInfoReturnable<Boolean> cir) {
        // Non-players and players whose f_35937_ ability flag is set load normally; for others,
        // the stack m_6298_ returns for this crossbow is tested.
        if (!(entity instanceof Player player)
                || player.m_150110_().f_35937_
                || !ArrowStackUtils.isProtectedSingleton(player.m_6298_(crossbow))) {
            return;
        }

        ArrowStackUtils.showProtectedArrowMessage(player);
        // Setting a return value on a cancellable injection ends the method here, so nothing is
        // loaded and the caller sees false.
        cir.setReturnValue(false);
    }

    /**
     * The redirect targets the createArrow call inside getArrow, so it sees the same ammunition
     * stack that getArrow used.
     */
    @Redirect(method = "getArrow",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ArrowItem;createArrow(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/LivingEntity;)Lnet/minecraft/world/entity/projectile/AbstractArrow;"))
    private static AbstractArrow arrow_enchantments$carryEnchantmentThroughCrossbow(
            ArrowItem arrowItem,
            Level level,
            ItemStack ammunition,
            LivingEntity shooter) {
        // The original call still builds the arrow, so arrow creation itself is unchanged.
        AbstractArrow arrow = arrowItem.m_6394_(level, ammunition, shooter);
        ArrowExplosionEvents.copyExplosionEnchantment(arrow, ammunition);
        ArrowControlEvents.copyControlEnchantments(arrow, ammunition);
        ArrowKnockbackEvents.copyKnockbackEnchantment(arrow, ammunition);
        ArrowLevitationEvents.copyLevitationEnchantment(arrow, ammunition);
        ArrowPotionEvents.copyPotionBinding(arrow, ammunition);
        ArrowSharpnessEvents.copySharpnessEnchantment(arrow, ammunition);
        ArrowSpeedEvents.copySpeedEnchantment(arrow, ammunition);
        ArrowSonicWaveEvents.copySonicWaveEnchantment(arrow, ammunition);
        ArrowSplittingEvents.copySplittingEnchantment(arrow, ammunition);
        ArrowThunderEvents.copyThunderEnchantment(arrow, ammunition);
        ArrowTrackingEvents.copyTrackingEnchantment(arrow, ammunition);
        // Whatever the redirect returns replaces the result of the original call, so the modified
        // arrow must be returned.
        return arrow;
    }
}
