// Plain stand-in for Minecraft 1.20.1's MobType, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity;
public class MobType {
    public static final MobType f_21640_ = new MobType();
}
