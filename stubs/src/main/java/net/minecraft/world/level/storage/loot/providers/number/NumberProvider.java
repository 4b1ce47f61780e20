// Plain stand-in for Minecraft 1.20.1's NumberProvider, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.providers.number;
import net.minecraft.util.RandomSource;

public interface NumberProvider {
    float getFloat(RandomSource random);

    default int getInt(RandomSource random) {
        return Math.round(getFloat(random));
    }
}
