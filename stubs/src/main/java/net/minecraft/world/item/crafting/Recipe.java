// Plain stand-in for Minecraft 1.20.1's Recipe, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.crafting;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(Container container, Level level);

    ItemStack m_5874_(Container container, RegistryAccess registryAccess);

    NonNullList<ItemStack> m_7457_(Container container);

    boolean m_8004_(int width, int height);

    RecipeSerializer<?> m_7707_();
}
