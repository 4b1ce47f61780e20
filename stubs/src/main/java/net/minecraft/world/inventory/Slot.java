// Plain stand-in for Minecraft 1.20.1's Slot, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.inventory;
import net.minecraft.world.Container;

public class Slot {
    public final Container f_40218_;

    public Slot(Container container) {
        f_40218_ = container;
    }
}
