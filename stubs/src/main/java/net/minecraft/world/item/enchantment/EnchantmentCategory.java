// Plain stand-in for Minecraft 1.20.1's EnchantmentCategory, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.enchantment;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    BREAKABLE {
        @Override
        public boolean canEnchant(Item item) {
            return item.canBeDepleted();
        }
    },
    WEAPON {
        @Override
        public boolean canEnchant(Item item) {
            return item instanceof SwordItem;
        }
    },
    BOW {
        @Override
        public boolean canEnchant(Item item) {
            return item instanceof BowItem;
        }
    };

    public abstract boolean canEnchant(Item item);
}
