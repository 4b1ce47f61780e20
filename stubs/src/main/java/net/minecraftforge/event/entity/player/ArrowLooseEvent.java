// Plain stand-in for Forge 47's ArrowLooseEvent, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class ArrowLooseEvent extends Event {
    private final Player player;
    private final ItemStack bow;
    private final int charge;

    /**
     * Level and hasAmmo are dropped here; Forge keeps both and also offers setCharge.
     */
    public ArrowLooseEvent(Player player, ItemStack bow, Level level, int charge, boolean hasAmmo) {
        this.player = player;
        this.bow = bow;
        this.charge = charge;
    }

    public Player getEntity() {
        return player;
    }

    public ItemStack getBow() {
        return bow;
    }

    public int getCharge() {
        return charge;
    }
}
