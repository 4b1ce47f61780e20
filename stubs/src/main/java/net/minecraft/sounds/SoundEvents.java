// Plain stand-in for Minecraft 1.20.1's SoundEvents, for running Arrow Enchantments here; not the game's code.
package net.minecraft.sounds;
public final class SoundEvents {
    public static final SoundEvent f_215771_ = new SoundEvent("entity.warden.sonic_boom");

    private SoundEvents() {
    }
}
