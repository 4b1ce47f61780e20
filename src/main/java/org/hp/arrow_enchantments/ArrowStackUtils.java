/*
 * Holds static helpers for arrow item stacks. They recognise arrows, treat a stack of exactly one
 * enchanted arrow as protected, send that protection message to a player, and compare two arrow
 * stacks while ignoring enchantments and the bound potion.
 */
package org.hp.arrow_enchantments;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;

public final class ArrowStackUtils {

    private ArrowStackUtils() {}

    /**
     * A stack counts as an arrow if it is not empty and either its item is an ArrowItem or it
     * carries the item tag.
     */
    public static boolean isArrow(ItemStack stack) {
        return !stack.m_41619_()
                && (stack.m_41720_() instanceof ArrowItem
                || stack.m_204117_(ItemTags.f_13161_));
    }

    public static boolean hasAnyEnchantment(ItemStack stack) {
        return !stack.m_41619_() && stack.m_41793_();
    }

    /**
     * Only a stack of exactly one enchanted item is protected; two enchanted arrows in one stack
     * are not.
     */
    public static boolean isProtectedSingleton(ItemStack stack) {
        return stack.m_41613_() == 1 && hasAnyEnchantment(stack);
    }

    /**
     * The message is sent only when the level's f_46443_ flag is false, with true as the second
     * argument.
     */
    public static void showProtectedArrowMessage(Player player) {
        if (!player.m_9236_().f_46443_) {
            player.m_5661_(
                            Component.m_237115_(
                                    "message.arrow_enchantments.protected_arrow"), true);
        }
    }

    /**
     * Stacks must hold the same item and have equal tags once enchantments and the bound potion
     * are removed.
     */
    public static boolean hasSameArrowData(ItemStack enchantedArrow, ItemStack plainArrow) {
        if (enchantedArrow.m_41720_() != plainArrow.m_41720_()) {
            return false;
        }

        return Objects.equals(getTagWithoutEnchantments(enchantedArrow), getTagWithoutEnchantments(plainArrow));
    }

    private static CompoundTag getTagWithoutEnchantments(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return null;
        }

        CompoundTag copy = tag.m_6426_();
        copy.m_128473_("Enchantments");
        copy.m_128473_(PotionArrowEnchantment.BOUND_POTION_KEY);

        // A tag that is empty after stripping becomes null, so an arrow whose only data is its
        // enchantments matches a plain arrow that has no tag at all.
        return copy.m_128456_() ? null : copy;
    }
}
