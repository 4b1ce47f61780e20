// Plain stand-in for Minecraft 1.20.1's SwordItem, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
public class SwordItem extends Item {
    public SwordItem() {
        // Durability is fixed at 250; the game takes it from the sword's tier.
        super(1, 250);
    }
}
