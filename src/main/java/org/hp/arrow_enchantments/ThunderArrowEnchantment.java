/*
 * Rare arrow enchantment built like the sonic wave one. Its max level comes from
 * Config.THUNDER_MAX_LEVEL, and both applicability checks defer to ArrowStackUtils.isArrow.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public final class ThunderArrowEnchantment extends Enchantment {
    public ThunderArrowEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        // Read on each call. BootTest expects 4, and RecipesTest expects the crafted thunder
        // book's configured level to be held to this value.
        return Config.THUNDER_MAX_LEVEL.get();
    }

    @Override
    public boolean m_6591_() {
        return true;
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
