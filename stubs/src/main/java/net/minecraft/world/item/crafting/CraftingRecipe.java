// Plain stand-in for Minecraft 1.20.1's CraftingRecipe, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.crafting;
import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
}
