// Plain stand-in for Minecraft 1.20.1's EnchantmentInstance, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.enchantment;
public class EnchantmentInstance {
    public final Enchantment enchantment;
    public final int level;

    public EnchantmentInstance(Enchantment enchantment, int level) {
        this.enchantment = enchantment;
        this.level = level;
    }
}
