// Plain stand-in for Forge 47's RegisterEvent, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.registries;
import net.minecraftforge.eventbus.api.Event;

/**
 * This event carries no registry key, unlike Forge's.
 */
public class RegisterEvent extends Event {
}
