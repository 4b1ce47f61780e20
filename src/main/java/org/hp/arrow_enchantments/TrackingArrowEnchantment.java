/*
 * Defines a rare enchantment whose level cap comes from Config.TRACKING_MAX_LEVEL and whose two
 * cost values grow by 14 per level before Config.scaleEnchantmentOfferCost is applied. Both
 * applicability checks accept only stacks that ArrowStackUtils.isArrow recognizes.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public final class TrackingArrowEnchantment extends Enchantment {
    public TrackingArrowEnchantment() {
        // The category is BREAKABLE, but both overrides below narrow the accepted items to arrows.
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        // The cap is read from config on each call, so it follows the current config value.
        return Config.TRACKING_MAX_LEVEL.get();
    }

    @Override
    public int m_6183_(int level) {
        // At level 3 this is 18 + 2 * 14 = 46 before scaling.
        return Config.scaleEnchantmentOfferCost(18 + (level - 1) * 14);
    }

    @Override
    public int m_6175_(int level) {
        // At level 3 this is 38 + 2 * 14 = 66, so before scaling it stays 20 above the other cost.
        return Config.scaleEnchantmentOfferCost(38 + (level - 1) * 14);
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
