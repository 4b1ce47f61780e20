// Plain stand-in for Minecraft 1.20.1's Abilities, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.player;
public class Abilities {
    public boolean f_35937_;
}
