// Plain stand-in for Minecraft 1.20.1's TagKey, for running Arrow Enchantments here; not the game's code.
package net.minecraft.tags;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
