/*
 * Turns one arrow stack plus one PotionItem stack into a single arrow tagged with the potion's
 * data and given the POTION_ARROW enchantment. matches and assemble both call findInputs, which
 * returns the shared EMPTY_INPUTS on any failure, so isValid alone decides a match. Grid size is
 * limited only by the 2 by 2 minimum in m_8004_.
 */
package org.hp.arrow_enchantments;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public final class PotionArrowBindingRecipe extends CustomRecipe {
    /**
     * Both stacks are ItemStack.f_41583_, so isValid is false for it, and one instance serves
     * every rejected grid.
     */
    private static final RecipeInputs EMPTY_INPUTS =
            new RecipeInputs(ItemStack.f_41583_, ItemStack.f_41583_);

    public PotionArrowBindingRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean matches(CraftingContainer container, Level level) {
        return findInputs(container).isValid();
    }

    @Override
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        RecipeInputs inputs = findInputs(container);
        if (!inputs.isValid()) {
            return ItemStack.f_41583_;
        }

        // Takes one arrow via m_255036_(1) however large the input stack is, so 16 arrows and a
        // potion yield a count of 1.
        ItemStack result = inputs.arrow().m_255036_(1);
        // The whole potion stack is saved as a nested tag under the BOUND_POTION_KEY constant
        // declared on PotionArrowEnchantment.
        result.m_41784_().m_128365_(
                PotionArrowEnchantment.BOUND_POTION_KEY,
                inputs.potion().m_41739_(new CompoundTag())
        );

        // An arrow already carrying POTION_ARROW keeps its existing level; only arrows without it
        // get level 1.
        if (result.getEnchantmentLevel(ModEnchantments.POTION_ARROW.get()) <= 0) {
            result.m_41663_(ModEnchantments.POTION_ARROW.get(), 1);
        }

        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width >= 2 && height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.POTION_ARROW_BINDING.get();
    }

    // Accepts exactly one arrow and one potion, nothing else
    private static RecipeInputs findInputs(CraftingContainer container) {
        ItemStack arrow = ItemStack.f_41583_;
        ItemStack potion = ItemStack.f_41583_;
        int occupiedSlots = 0;

        for (int index = 0; index < container.m_6643_(); index++) {
            ItemStack stack = container.m_8020_(index);
            if (stack.m_41619_()) {
                continue;
            }

            occupiedSlots++;
            // isArrow is tested before the PotionItem check, so a stack that passes isArrow is
            // always counted as the arrow.
            if (ArrowStackUtils.isArrow(stack)) {
                if (!arrow.m_41619_()) {
                    return EMPTY_INPUTS;
                }
                arrow = stack;
            } else if (stack.m_41720_() instanceof PotionItem) {
                if (!potion.m_41619_()) {
                    return EMPTY_INPUTS;
                }
                potion = stack;
            } else {
                return EMPTY_INPUTS;
            }
        }

        // Catches grids with fewer than two stacks, since any third stack already failed a
        // duplicate or unknown-item check above.
        if (occupiedSlots != 2 || arrow.m_41619_() || potion.m_41619_()) {
            return EMPTY_INPUTS;
        }

        return new RecipeInputs(arrow, potion);
    }

    private record RecipeInputs(ItemStack arrow, ItemStack potion) {
        private boolean isValid() {
            return !arrow.m_41619_() && !potion.m_41619_();
        }
    }
}
