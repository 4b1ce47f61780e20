/*
 * Carries the vanilla f_44977_ enchantment level from the ammunition to the fired arrow and turns
 * a level into a damage bonus. copySharpnessEnchantment stores any nonzero level under
 * SHARPNESS_LEVEL_KEY. getSharpnessDamageBonus takes the vanilla bonus for mob type f_21640_ and
 * stack ItemStack.f_41583_ and scales it by SHARPNESS_DAMAGE_MULTIPLIER.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

public final class ArrowSharpnessEvents {
    public static final String SHARPNESS_LEVEL_KEY = "arrow_enchantments_sharpness_level";

    private ArrowSharpnessEvents() {
    }

    public static void copySharpnessEnchantment(AbstractArrow arrow, ItemStack ammunition) {
        int level = ammunition.getEnchantmentLevel(Enchantments.f_44977_);
        if (level > 0) {
            arrow.getPersistentData().m_128405_(SHARPNESS_LEVEL_KEY, level);
        }
    }

    public static float getSharpnessDamageBonus(int level) {
        // Zero or negative levels return 0 without reading the config.
        if (level <= 0) {
            return 0.0F;
        }

        // Example: a vanilla bonus of 1.5 with a multiplier of 2.0 gives 3.0.
        return (float) (Enchantments.f_44977_.getDamageBonus(level, MobType.f_21640_, ItemStack.f_41583_)
                * Config.SHARPNESS_DAMAGE_MULTIPLIER.get());
    }
}
