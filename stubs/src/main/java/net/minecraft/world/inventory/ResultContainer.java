// Plain stand-in for Minecraft 1.20.1's ResultContainer, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.inventory;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.Recipe;

public class ResultContainer extends SimpleContainer implements RecipeHolder {
    private Recipe<?> recipeUsed;

    public ResultContainer() {
        super(1);
    }

    @Override
    public Recipe<?> m_7928_() {
        return recipeUsed;
    }

    @Override
    public void setRecipeUsed(Recipe<?> recipe) {
        recipeUsed = recipe;
    }
}
