/*
 * Periodically adds arrows to a player's first Duplication-enchanted arrow stack on the server
 * side. Every DUPLICATION_INTERVAL_SECONDS, the first enchanted arrow stack in inventory slot
 * order receives level-scaled arrows, limited by the room left in that stack.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowDuplicationEvents {
    private ArrowDuplicationEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // The interval is in ticks. For example, 30 seconds is 600, so the refill fires when the
        // player's f_19797_ counter is a multiple of 600.
        int intervalTicks = Config.DUPLICATION_INTERVAL_SECONDS.get() * 20;

        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_ || player.f_19797_ % intervalTicks != 0) {
            return;
        }

        int arrowsPerLevel = Config.DUPLICATION_ARROWS_PER_LEVEL.get();
        // A zero or negative per-level count turns refilling off entirely.
        if (arrowsPerLevel <= 0) {
            return;
        }

        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!ArrowStackUtils.isArrow(stack)) {
                continue;
            }

            int level = stack.getEnchantmentLevel(ModEnchantments.DUPLICATION.get());
            if (level <= 0) {
                continue;
            }

            // Example: level 3 capped at a maximum of 2, with 4 arrows per level, asks for 8, but
            // a stack holding 60 of 64 only takes 4.
            int availableSpace = stack.m_41741_() - stack.m_41613_();
            int configuredLevel = Math.min(level, Config.DUPLICATION_MAX_LEVEL.get());
            int arrowsToAdd = Math.min(configuredLevel * arrowsPerLevel, availableSpace);
            // A full stack adds nothing but still ends the scan, so later enchanted stacks are
            // never checked.
            if (arrowsToAdd > 0) {
                stack.m_41769_(arrowsToAdd);
            }
            // Only the first enchanted arrow stack is refilled per interval
            return;
        }
    }
}
