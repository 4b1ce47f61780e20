// Plain stand-in for Minecraft 1.20.1's Inventory, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.player;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(36);
    }

    /**
     * Unlike the game, never merges into a matching stack.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) {
            if (m_8020_(i).m_41619_()) {
                m_6836_(i, stack);
                return true;
            }
        }
        return false;
    }
}
