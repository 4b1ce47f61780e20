// Plain stand-in for Minecraft 1.20.1's ResultSlot, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.inventory;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public class ResultSlot extends Slot {
    private final CraftingContainer f_40162_;

    public ResultSlot(CraftingContainer craftSlots, Container container) {
        super(container);
        f_40162_ = craftSlots;
    }

    public void m_142406_(Player player, ItemStack stack) {
        Recipe<?> recipe = f_40218_ instanceof RecipeHolder holder ? holder.m_7928_() : null;
        NonNullList<ItemStack> remaining = recipe == null
                ? NonNullList.m_122780_(f_40162_.m_6643_(), ItemStack.f_41583_) : recipe.m_7457_(f_40162_);
        for (int i = 0; i < f_40162_.m_6643_(); i++) {
            f_40162_.m_8020_(i).shrink(1);
            ItemStack rest = remaining.get(i);
            if (rest.m_41619_()) {
                continue;
            }
            // Unlike the game, a leftover never merges into a matching grid stack, and one the
            // inventory refuses is lost rather than dropped.
            if (f_40162_.m_8020_(i).m_41619_()) {
                f_40162_.m_6836_(i, rest);
            } else {
                player.m_150109_().add(rest);
            }
        }
    }
}
