// Plain stand-in for Minecraft 1.20.1's Attribute, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.ai.attributes;
public record Attribute(String name, double defaultValue) {
}
