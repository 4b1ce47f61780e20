// Plain stand-in for Minecraft 1.20.1's EnchantedBookItem, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem() {
        super(1, 0);
    }

    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        // Writes Enchantments; the game's books store them under StoredEnchantments.
        book.m_41663_(instance.enchantment, instance.level);
        return book;
    }
}
