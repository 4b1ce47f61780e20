// Plain stand-in for Forge 47's MinecraftForge, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.common;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
