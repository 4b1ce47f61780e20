// Plain stand-in for Minecraft 1.20.1's EnchantmentHelper, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.enchantment;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static List<EnchantmentInstance> m_44817_(int power, ItemStack stack, boolean allowTreasure) {
        List<EnchantmentInstance> results = new ArrayList<>();
        boolean book = stack.m_150930_(Items.f_42517_);
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS) {
            if ((!enchantment.m_6591_() || allowTreasure) && enchantment.m_6592_()
                    && (enchantment.canApplyAtEnchantingTable(stack) || book && enchantment.isAllowedOnBooks())) {
                for (int level = enchantment.m_6586_(); level >= 1; level--) {
                    if (power >= enchantment.m_6183_(level) && power <= enchantment.m_6175_(level)) {
                        results.add(new EnchantmentInstance(enchantment, level));
                        break;
                    }
                }
            }
        }
        return results;
    }
}
