/*
 * Declares the single-level potion enchantment whose flags keep it off the enchanting table and
 * books while m_6081_ still accepts arrows; BOUND_POTION_KEY names the tag
 * PotionArrowBindingRecipe fills.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public final class PotionArrowEnchantment extends Enchantment {
    public static final String BOUND_POTION_KEY = "arrow_enchantments_bound_potion";

    public PotionArrowEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // PotionArrowBindingRecipe adds this enchantment itself by calling m_41663_ on the crafted
        // arrow.
        return false;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return ArrowStackUtils.isArrow(stack);
    }
}
