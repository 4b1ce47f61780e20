// Plain stand-in for Minecraft 1.20.1's Enemy, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.monster;
public interface Enemy {
}
