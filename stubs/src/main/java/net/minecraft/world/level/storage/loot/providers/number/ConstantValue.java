// Plain stand-in for Minecraft 1.20.1's ConstantValue, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.providers.number;
import net.minecraft.util.RandomSource;

public record ConstantValue(float value) implements NumberProvider {
    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }

    @Override
    public float getFloat(RandomSource random) {
        return value;
    }
}
