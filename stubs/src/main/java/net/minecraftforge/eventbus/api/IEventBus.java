// Plain stand-in for Forge 47's IEventBus, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.eventbus.api;
public interface IEventBus {
    void register(Object target);

    boolean post(Event event);
}
