/*
 * Adds a gray tooltip line naming the bound potion to any item stack whose tag holds a compound
 * under PotionArrowEnchantment.BOUND_POTION_KEY, and is registered only on the client
 * distribution. The check looks only at the tag, not at whether the stack is an arrow. No line is
 * added when the stored compound does not rebuild into a non-empty PotionItem stack.
 */
package org.hp.arrow_enchantments;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrow_enchantments", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowPotionTooltipEvents {
    private ArrowPotionTooltipEvents() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack arrow = event.getItemStack();
        // m_41783_ can return null, so it is checked before the entry is read.
        if (arrow.m_41783_() == null || !arrow.m_41783_().m_128425_(PotionArrowEnchantment.BOUND_POTION_KEY, 10)) {
            return;
        }

        ItemStack potion = ItemStack.m_41712_(arrow.m_41783_().m_128469_(PotionArrowEnchantment.BOUND_POTION_KEY));
        if (potion.m_41619_() || !(potion.m_41720_() instanceof PotionItem)) {
            return;
        }

        // Uses the translation key tooltip.arrow_enchantments.bound_potion with the potion's
        // m_41786_ value as its argument.
        event.getToolTip().add(Component.m_237110_("tooltip.arrow_enchantments.bound_potion", potion.m_41786_())
                .m_130940_(ChatFormatting.GRAY));
    }
}
