/*
 * Defines a custom crafting recipe that accepts only a full 3x3 grid with one required item in the
 * top middle slot, another in the center, and a third in each of the other seven slots. matches
 * and assemble both run the same pattern check, and assemble builds an enchanted book carrying the
 * THUNDER enchantment at a level taken from the config. The two Container-typed overrides cast and
 * delegate to the CraftingContainer versions, and the serializer comes from ModRecipes.
 */
package org.hp.arrow_enchantments;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;

public final class ThunderEnchantmentRecipe extends CustomRecipe {
    public ThunderEnchantmentRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Only the grid contents decide a match; the level argument is ignored.
     */
    public boolean matches(CraftingContainer container, Level level) {
        return hasValidPattern(container);
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        // The pattern is checked again so that a call without a prior successful match still
        // yields no book.
        if (!hasValidPattern(container)) {
            return ItemStack.f_41583_;
        }

        // The crafted level is capped by the configured maximum; with a crafted level of 5 and a
        // maximum of 3 the book gets level 3.
        int level = Math.min(Config.THUNDER_CRAFTED_BOOK_LEVEL.get(), Config.THUNDER_MAX_LEVEL.get());
        return EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.THUNDER.get(), level));
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // This accepts any grid of at least 3x3, but hasValidPattern then requires exactly 3x3.
        return width >= 3 && height >= 3;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.THUNDER_ENCHANTMENT.get();
    }

    private static boolean hasValidPattern(CraftingContainer container) {
        // A grid with any other shape, such as 2x2, never matches.
        if (container.m_39347_() != 3 || container.m_39346_() != 3) {
            return false;
        }

        // Every slot must be filled, so the first empty stack rejects the whole grid.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                return false;
            }

            // The index maps to column and row: i = 1 gives x = 1, y = 0 (top middle), and i = 4
            // gives x = 1, y = 1 (center).
            int x = i % 3;
            int y = i / 3;
            if (x == 1 && y == 0) {
                if (!stack.m_150930_(Items.f_42713_)) {
                    return false;
                }
            } else if (x == 1 && y == 1) {
                if (!stack.m_150930_(Items.f_42690_)) {
                    return false;
                }
            } else if (!stack.m_150930_(Items.f_151041_)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        // Callers must pass a CraftingContainer; any other Container makes the cast throw
        // ClassCastException.
        return assemble((CraftingContainer) container, access);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }
}
