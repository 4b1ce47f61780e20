// Plain stand-in for Forge 47's GrindstoneEvent, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.event;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public abstract class GrindstoneEvent extends Event {
    private final ItemStack top;
    private final ItemStack bottom;

    protected GrindstoneEvent(ItemStack top, ItemStack bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public ItemStack getTopItem() {
        return top;
    }

    public ItemStack getBottomItem() {
        return bottom;
    }

    /**
     * Holds only the two inputs; Forge's event also carries an output stack and experience cost.
     */
    public static class OnPlaceItem extends GrindstoneEvent {
        public OnPlaceItem(ItemStack top, ItemStack bottom) {
            super(top, bottom);
        }
    }
}
