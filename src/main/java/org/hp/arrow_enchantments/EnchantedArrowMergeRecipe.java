/*
 * Combines one enchanted arrow stack and one plain arrow stack with matching arrow data into a
 * single stack built from the enchanted one by m_255036_. matches, assemble and getRemainingItems
 * keep no state and each rerun findEnchantedArrow on the grid, so all three agree on whether it
 * qualifies. assemble caps the count at the smallest m_41741_ among the inputs, and
 * getRemainingItems returns whatever exceeds that cap to the grid.
 */
package org.hp.arrow_enchantments;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public final class EnchantedArrowMergeRecipe extends CustomRecipe {
    public EnchantedArrowMergeRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean matches(CraftingContainer container, Level level) {
        // Every failed check in findEnchantedArrow returns ItemStack.f_41583_, so a match is any
        // other result.
        return !findEnchantedArrow(container).m_41619_();
    }

    @Override
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack enchantedArrow = findEnchantedArrow(container);
        if (enchantedArrow.m_41619_()) {
            return ItemStack.f_41583_;
        }

        // Only two stacks can be present once findEnchantedArrow succeeds, so this sums the
        // enchanted and plain counts.
        int count = 0;
        int maxStackSize = enchantedArrow.m_41741_();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                count += stack.m_41613_();
                maxStackSize = Math.min(maxStackSize, stack.m_41741_());
            }
        }
        // Example: 40 enchanted plus 30 plain arrows, both with m_41741_ of 64, gives min(70, 64)
        // = 64.
        return enchantedArrow.m_255036_(Math.min(count, maxStackSize));
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        NonNullList<ItemStack> remainingItems = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        ItemStack enchantedArrow = findEnchantedArrow(container);
        if (enchantedArrow.m_41619_()) {
            return remainingItems;
        }

        int totalCount = 0;
        int maxStackSize = enchantedArrow.m_41741_();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                totalCount += stack.m_41613_();
                maxStackSize = Math.min(maxStackSize, stack.m_41741_());
            }
        }

        // Arrows that don't fit into the result stack go back into the first empty slot
        int overflowCount = totalCount - maxStackSize;
        // Repeats the sum and cap from assemble, so the 40 plus 30 example leaves 70 - 64 = 6;
        // when the total fits, every slot stays ItemStack.f_41583_.
        if (overflowCount > 0) {
            // Picks the lowest-index slot for which m_41619_ holds.
            for (int i = 0; i < container.m_6643_(); i++) {
                if (container.m_8020_(i).m_41619_()) {
                    remainingItems.set(i, enchantedArrow.m_255036_(overflowCount));
                    break;
                }
            }
        }

        return remainingItems;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // findEnchantedArrow narrows this further to grids whose m_39347_ and m_39346_ are both
        // exactly 3.
        return width >= 3 && height >= 3;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.ENCHANTED_ARROW_MERGE.get();
    }

    // Returns the enchanted arrow if a 3x3 grid holds exactly it and one plain arrow with the same data
    private static ItemStack findEnchantedArrow(CraftingContainer container) {
        if (container.m_39347_() != 3 || container.m_39346_() != 3) {
            return ItemStack.f_41583_;
        }

        ItemStack enchantedArrow = ItemStack.f_41583_;
        ItemStack plainArrow = ItemStack.f_41583_;
        int occupiedSlots = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }

            occupiedSlots++;
            if (!ArrowStackUtils.isArrow(stack)) {
                return ItemStack.f_41583_;
            }

            // A second enchanted or second plain stack fails at once, so at most one of each is
            // kept.
            if (ArrowStackUtils.hasAnyEnchantment(stack)) {
                if (!enchantedArrow.m_41619_()) {
                    return ItemStack.f_41583_;
                }
                enchantedArrow = stack;
            } else {
                if (!plainArrow.m_41619_()) {
                    return ItemStack.f_41583_;
                }
                plainArrow = stack;
            }
        }

        // Catches grids with fewer than two stacks, since any third stack already failed above.
        if (occupiedSlots != 2 || enchantedArrow.m_41619_() || plainArrow.m_41619_()) {
            return ItemStack.f_41583_;
        }

        if (!ArrowStackUtils.hasSameArrowData(enchantedArrow, plainArrow)) {
            return ItemStack.f_41583_;
        }

        return enchantedArrow;
    }
}
