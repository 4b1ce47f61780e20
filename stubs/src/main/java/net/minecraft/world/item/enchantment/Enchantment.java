// Plain stand-in for Minecraft 1.20.1's Enchantment, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.enchantment;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    public final EnchantmentCategory category;

    /**
     * Rarity and slots are dropped here, unlike the game's Enchantment, which keeps them for
     * getRarity and getSlotItems.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.category = category;
    }

    public int m_6586_() {
        return 1;
    }

    public int m_6183_(int level) {
        return 1 + level * 10;
    }

    public int m_6175_(int level) {
        return m_6183_(level) + 5;
    }

    public boolean m_6591_() {
        return false;
    }

    public boolean m_6592_() {
        return true;
    }

    public boolean m_6594_() {
        return true;
    }

    public boolean m_6081_(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }

    public boolean isAllowedOnBooks() {
        return true;
    }

    public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) {
        return 0.0F;
    }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
        return "enchantment." + id.namespace() + "." + id.path();
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
