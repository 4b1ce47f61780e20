/*
 * Declares a single-level Rarity.RARE enchantment whose stack checks defer to
 * ArrowStackUtils.isArrow and whose costs are fixed numbers passed through
 * Config.scaleEnchantmentOfferCost.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public final class LevitationArrowEnchantment extends Enchantment {
    public LevitationArrowEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        // Fixed at 1 rather than read from Config, so the level argument of the cost methods below
        // is ignored.
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        return Config.scaleEnchantmentOfferCost(20);
    }

    @Override
    public int m_6175_(int level) {
        return Config.scaleEnchantmentOfferCost(40);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return ArrowStackUtils.isArrow(stack);
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return ArrowStackUtils.isArrow(stack);
    }
}
