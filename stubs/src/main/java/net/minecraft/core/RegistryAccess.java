// Plain stand-in for Minecraft 1.20.1's RegistryAccess, for running Arrow Enchantments here; not the game's code.
package net.minecraft.core;
public interface RegistryAccess {
}
