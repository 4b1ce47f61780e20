// Plain stand-in for Minecraft 1.20.1's CraftingBookCategory, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.crafting;
public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC
}
