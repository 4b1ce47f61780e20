// Plain stand-in for Minecraft 1.20.1's CustomRecipe, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.crafting;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;

    protected CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
        this.category = category;
    }

    public ResourceLocation getId() {
        return id;
    }

    public CraftingBookCategory category() {
        return category;
    }

    public abstract boolean matches(CraftingContainer container, Level level);

    public abstract ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess);

    /**
     * Returns an all-empty list here; the game's default fills each slot with that item's crafting
     * remainder, such as an empty bucket.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        return assemble((CraftingContainer) container, registryAccess);
    }

    @Override
    public NonNullList<ItemStack> m_7457_(Container container) {
        return getRemainingItems((CraftingContainer) container);
    }
}
