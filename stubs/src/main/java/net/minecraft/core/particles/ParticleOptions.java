// Plain stand-in for Minecraft 1.20.1's ParticleOptions, for running Arrow Enchantments here; not the game's code.
package net.minecraft.core.particles;
public interface ParticleOptions {
}
