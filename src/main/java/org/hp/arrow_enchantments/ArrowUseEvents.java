/*
 * Cancels a player's shot when the ammunition it would use is a protected singleton as defined by
 * ArrowStackUtils, and shows the player a message. Shots by instant-build players and shots where
 * the arrow item reports itself infinite for that weapon go ahead unchanged.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Prevents protected arrow singletons from being consumed when a player looses an arrow. */
@Mod.EventBusSubscriber(modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowUseEvents {
    private ArrowUseEvents() {
    }

    @SubscribeEvent
    public static void onArrowLoose(ArrowLooseEvent event) {
        ItemStack weapon = event.getBow();
        Player player = event.getEntity();
        // Instant-build players do not consume ammunition, so there is nothing to protect.
        if (player.m_150110_().f_35937_) {
            return;
        }

        ItemStack arrow = player.m_6298_(weapon);
        if (!ArrowStackUtils.isProtectedSingleton(arrow)) {
            return;
        }
        // An arrow that counts as infinite for this weapon is not used up, so the shot may
        // proceed.
        if (arrow.m_41720_() instanceof ArrowItem arrowItem
                && arrowItem.isInfinite(arrow, weapon, player)) {
            return;
        }

        ArrowStackUtils.showProtectedArrowMessage(player);
        event.setCanceled(true);
    }
}
