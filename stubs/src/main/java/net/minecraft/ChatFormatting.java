// Plain stand-in for Minecraft 1.20.1's ChatFormatting, for running Arrow Enchantments here; not the game's code.
package net.minecraft;
/**
 * Only GRAY exists here, while the game's enum holds every chat colour and style.
 */
public enum ChatFormatting {
    GRAY
}
