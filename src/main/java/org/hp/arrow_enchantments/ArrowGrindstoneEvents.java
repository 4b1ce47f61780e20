/*
 * Cancels grindstone placement whenever the top or bottom item is an arrow as judged by
 * ArrowStackUtils.isArrow, so arrow stacks never enter a grindstone.
 */
package org.hp.arrow_enchantments;

import net.minecraftforge.event.GrindstoneEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowGrindstoneEvents {
    private ArrowGrindstoneEvents() {
    }

    @SubscribeEvent
    public static void onGrindstonePlace(GrindstoneEvent.OnPlaceItem event) {
        if (ArrowStackUtils.isArrow(event.getTopItem()) || ArrowStackUtils.isArrow(event.getBottomItem())) {
            event.setCanceled(true);
        }
    }
}
