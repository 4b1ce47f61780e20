/*
 * Stores the speed enchantment level of the ammunition on a fired arrow and turns a level into a
 * velocity multiplier that grows linearly and is capped by config.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;

public final class ArrowSpeedEvents {

    public static final String SPEED_LEVEL_KEY =
            "arrow_enchantments_speed_level";

    public static final String SPEED_APPLIED_KEY =
            "arrow_enchantments_speed_applied";

    private ArrowSpeedEvents() {}

    /**
     * Positive levels only are written, so an arrow without the enchantment has no speed key.
     */
    public static void copySpeedEnchantment(
            AbstractArrow arrow, ItemStack ammunition) {

        int level =
                ammunition.getEnchantmentLevel(ModEnchantments.SPEED.get());

        if (level > 0) {
            arrow.getPersistentData().m_128405_(SPEED_LEVEL_KEY, level);
        }
    }

    /**
     * The level is clamped to 0 through SPEED_MAX_LEVEL; with bonus 0.25 and cap 3, level 4 gives
     * 1.75 and any negative level gives 1.0.
     */
    public static double getSpeedMultiplier(int level) {
        return 1.0D
                + Math.min(Math.max(level, 0), Config.SPEED_MAX_LEVEL.get())
                * Config.SPEED_BONUS_PER_LEVEL.get();
    }
}
