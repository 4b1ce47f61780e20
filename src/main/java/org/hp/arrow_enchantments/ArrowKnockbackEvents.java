/*
 * Copies the vanilla f_44980_ enchantment level from the ammunition onto the fired arrow's
 * persistent data under KNOCKBACK_LEVEL_KEY, and writes nothing when the level is zero. No event
 * subscriber is registered here, so other code has to call the copy method.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

public final class ArrowKnockbackEvents {
    public static final String KNOCKBACK_LEVEL_KEY = "arrow_enchantments_knockback_level";

    private ArrowKnockbackEvents() {
    }

    public static void copyKnockbackEnchantment(AbstractArrow arrow, ItemStack ammunition) {
        int level = ammunition.getEnchantmentLevel(Enchantments.f_44980_);
        if (level > 0) {
            arrow.getPersistentData().m_128405_(KNOCKBACK_LEVEL_KEY, level);
        }
    }
}
