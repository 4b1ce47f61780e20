/*
 * Runs the mod's crafting recipes through crafting menus of a chosen size, and the thunder book
 * through the anvil. It covers binding a potion to an arrow, merging enchanted and plain arrows,
 * rejecting grids whose stacks differ or crowd, and making the thunder book.
 */
package org.hp.arrow_enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

import org.junit.jupiter.api.Test;

class RecipesTest extends GameTest {
    /**
     * Fills the size × size grid row by row from slot 0; slots beyond the given stacks stay empty.
     */
    private ItemStack craft(int size, ItemStack... grid) {
        CraftingMenu menu = new CraftingMenu(player, size, size);
        for (int slot = 0; slot < grid.length; slot++) {
            menu.craftSlots.m_6836_(slot, grid[slot]);
        }
        return menu.slotsChanged();
    }

    @Test
    void arrowAndPotionBindIntoOnePotionArrow() {
        ItemStack potion = PotionUtils.setPotion(new ItemStack(Items.POTION), Potions.SWIFTNESS);
        ItemStack bound = craft(2, new ItemStack(Items.f_42412_, 5), potion);

        // Five arrows bind into one potion arrow whose tag stores the potion stack, so its data
        // matches the input potion.
        assertEquals(1, bound.m_41613_());
        assertEquals(1, bound.getEnchantmentLevel(ModEnchantments.POTION_ARROW.get()));
        assertEquals(ItemStack.m_41712_(bound.m_41783_().m_128469_(PotionArrowEnchantment.BOUND_POTION_KEY)).m_41783_(), potion.m_41783_());
        // A third stack of any kind, even another arrow, makes the grid yield nothing.
        assertTrue(craft(2, new ItemStack(Items.f_42412_), potion, new ItemStack(Items.f_42517_)).m_41619_());
        assertTrue(craft(2, new ItemStack(Items.f_42412_), potion, new ItemStack(Items.f_42412_)).m_41619_());
    }

    @Test
    void enchantedAndPlainArrowsMergeAndEmptyBothInputSlots() {
        CraftingMenu menu = new CraftingMenu(player, 3, 3);
        menu.craftSlots.m_6836_(0, arrows(10, ModEnchantments.FROST.get(), 1));
        menu.craftSlots.m_6836_(4, new ItemStack(Items.f_42412_, 60));
        ItemStack merged = menu.slotsChanged();
        // 10 + 60 = 70 is capped at 64, and the result keeps Frost I.
        assertEquals(64, merged.m_41613_());
        assertEquals(1, merged.getEnchantmentLevel(ModEnchantments.FROST.get()));

        // Taking the result empties both inputs and puts the 70 - 64 = 6 leftover arrows, still
        // enchanted, in slot 1.
        menu.takeResult();
        assertTrue(menu.craftSlots.m_8020_(0).m_41619_());
        assertTrue(menu.craftSlots.m_8020_(4).m_41619_());
        assertEquals(6, menu.craftSlots.m_8020_(1).m_41613_());
        assertEquals(1, menu.craftSlots.m_8020_(1).getEnchantmentLevel(ModEnchantments.FROST.get()));
    }

    @Test
    void arrowsThatDifferOrCrowdTheGridDoNotMerge() {
        ItemStack enchanted = arrows(10, ModEnchantments.FROST.get(), 1);
        ItemStack otherData = new ItemStack(Items.f_42412_, 10);
        otherData.m_41784_().putString("Potion", "minecraft:poison");

        // A differing tag, a third arrow stack or a 2 × 2 grid each blocks the merge.
        assertTrue(craft(3, enchanted, otherData).m_41619_());
        assertTrue(craft(3, enchanted, new ItemStack(Items.f_42412_), new ItemStack(Items.f_42412_)).m_41619_());
        assertTrue(craft(2, enchanted, new ItemStack(Items.f_42412_)).m_41619_());
    }

    @Test
    void lightningRodsAroundATridentAndABookMakeAThunderBook() {
        ItemStack rod = new ItemStack(Items.f_151041_);
        ItemStack book = new ItemStack(Items.f_42690_);
        // Rods fill every slot except the trident at top middle and the book in the centre.
        ItemStack[] grid = { rod, new ItemStack(Items.f_42713_), rod, rod, book, rod, rod, rod, rod };
        // The crafted level is 3 by default.
        assertEquals(3, craft(3, grid).getEnchantmentLevel(ModEnchantments.THUNDER.get()));

        // the configured level is held to the max level
        configure(Config.THUNDER_CRAFTED_BOOK_LEVEL, 6);
        assertEquals(4, craft(3, grid).getEnchantmentLevel(ModEnchantments.THUNDER.get()));

        grid[1] = book;
        grid[4] = new ItemStack(Items.f_42713_);
        // Swapping the book and the trident breaks the shape, so nothing is crafted.
        assertTrue(craft(3, grid).m_41619_());
    }

    @Test
    void thunderBookGoesOntoArrowsAtTheAnvil() {
        ItemStack rod = new ItemStack(Items.f_151041_);
        ItemStack book = craft(3, rod, new ItemStack(Items.f_42713_), rod, rod, new ItemStack(Items.f_42690_), rod, rod, rod, rod);
        AnvilMenu anvil = new AnvilMenu(player);

        // The whole stack of 16 takes Thunder III at the anvil, while a sword is refused.
        ItemStack arrows = anvil.createResult(new ItemStack(Items.f_42412_, 16), book);
        assertEquals(16, arrows.m_41613_());
        assertEquals(3, arrows.getEnchantmentLevel(ModEnchantments.THUNDER.get()));
        assertTrue(anvil.createResult(new ItemStack(Items.IRON_SWORD), book).m_41619_());
    }
}
