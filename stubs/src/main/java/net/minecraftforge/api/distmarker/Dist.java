// Plain stand-in for Forge 47's Dist, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.api.distmarker;
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
