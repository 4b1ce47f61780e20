// Plain stand-in for Minecraft 1.20.1's GrindstoneMenu, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.GrindstoneEvent;

public class GrindstoneMenu {
    public ItemStack createResult(ItemStack top, ItemStack bottom) {
        if (MinecraftForge.EVENT_BUS.post(new GrindstoneEvent.OnPlaceItem(top, bottom))) {
            return ItemStack.f_41583_;
        }
        ItemStack result = (top.m_41619_() ? bottom : top).copy();
        if (result.m_41783_() != null) {
            // Drops curses too, which the game keeps.
            result.m_41783_().m_128473_("Enchantments");
        }
        return result;
    }
}
