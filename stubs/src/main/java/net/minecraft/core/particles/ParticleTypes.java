// Plain stand-in for Minecraft 1.20.1's ParticleTypes, for running Arrow Enchantments here; not the game's code.
package net.minecraft.core.particles;
public final class ParticleTypes {
    public static final SimpleParticleType f_235902_ = new SimpleParticleType("sonic_boom");

    private ParticleTypes() {
    }
}
