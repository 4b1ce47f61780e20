// Plain stand-in for Minecraft 1.20.1's EquipmentSlot, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity;
public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
