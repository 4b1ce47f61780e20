/*
 * Calls m_20242_(true) on an arrow fired from ammunition with the Levitation enchantment. Every
 * level above zero has the same effect, and arrows from unenchanted ammunition are left unchanged.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;

public final class ArrowLevitationEvents {
    private ArrowLevitationEvents() {
    }

    public static void copyLevitationEnchantment(AbstractArrow arrow, ItemStack ammunition) {
        int level = ammunition.getEnchantmentLevel(ModEnchantments.LEVITATION.get());
        if (level > 0) {
            arrow.m_20242_(true);
        }
    }
}
