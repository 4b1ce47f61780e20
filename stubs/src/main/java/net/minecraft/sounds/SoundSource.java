// Plain stand-in for Minecraft 1.20.1's SoundSource, for running Arrow Enchantments here; not the game's code.
package net.minecraft.sounds;
public enum SoundSource {
    MASTER, HOSTILE, PLAYERS
}
