// Plain stand-in for Minecraft 1.20.1's Enchantments, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.enchantment;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class Enchantments {
    private static final EquipmentSlot[] MAINHAND = { EquipmentSlot.MAINHAND };

    public static final Enchantment f_44977_ = register("sharpness", new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, MAINHAND) {
        @Override
        public int m_6586_() {
            return 5;
        }

        @Override
        public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) {
            return 1.0F + Math.max(0, level - 1) * 0.5F;
        }
    });

    public static final Enchantment f_44980_ = register("knockback", new Enchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, MAINHAND) {
        @Override
        public int m_6586_() {
            return 2;
        }
    });

    /**
     * Keeps the default costs (11 to 16 at level 1) like the two above, while the game's infinity
     * needs a power of 20 to 50.
     */
    public static final Enchantment INFINITY_ARROWS = register("infinity", new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BOW, MAINHAND) {
    });

    private Enchantments() {
    }

    private static Enchantment register(String name, Enchantment enchantment) {
        return ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), enchantment);
    }
}
