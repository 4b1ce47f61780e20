// Plain stand-in for Minecraft 1.20.1's CraftingMenu, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class CraftingMenu {
    public final TransientCraftingContainer craftSlots;
    public final ResultContainer resultSlots = new ResultContainer();
    private final ResultSlot resultSlot;
    private final Player player;

    public CraftingMenu(Player player, int width, int height) {
        this.player = player;
        craftSlots = new TransientCraftingContainer(width, height);
        resultSlot = new ResultSlot(craftSlots, resultSlots);
    }

    public ItemStack slotsChanged() {
        Recipe<?> recipe = player.m_9236_().getRecipeManager().getRecipeFor(craftSlots, player.m_9236_()).orElse(null);
        resultSlots.setRecipeUsed(recipe);
        resultSlots.m_6836_(0, recipe == null ? ItemStack.f_41583_ : recipe.m_5874_(craftSlots, null));
        return resultSlots.m_8020_(0);
    }

    public ItemStack takeResult() {
        ItemStack result = resultSlots.m_8020_(0);
        if (!result.m_41619_()) {
            resultSlot.m_142406_(player, result);
            slotsChanged();
        }
        return result;
    }
}
