// Plain stand-in for Minecraft 1.20.1's TooltipFlag, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
