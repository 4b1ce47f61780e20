// Plain stand-in for Minecraft 1.20.1's SimpleParticleType, for running Arrow Enchantments here; not the game's code.
package net.minecraft.core.particles;
public record SimpleParticleType(String name) implements ParticleOptions {
}
