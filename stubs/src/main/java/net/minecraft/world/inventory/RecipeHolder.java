// Plain stand-in for Minecraft 1.20.1's RecipeHolder, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.inventory;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeHolder {
    Recipe<?> m_7928_();

    void setRecipeUsed(Recipe<?> recipe);
}
