// Plain stand-in for Minecraft 1.20.1's SoundEvent, for running Arrow Enchantments here; not the game's code.
package net.minecraft.sounds;
public record SoundEvent(String name) {
}
