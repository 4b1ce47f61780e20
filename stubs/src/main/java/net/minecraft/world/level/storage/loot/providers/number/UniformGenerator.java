// Plain stand-in for Minecraft 1.20.1's UniformGenerator, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.providers.number;
import net.minecraft.util.RandomSource;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public float getFloat(RandomSource random) {
        return min + random.nextFloat() * (max - min);
    }

    @Override
    public int getInt(RandomSource random) {
        return Math.round(min) + random.m_188503_(Math.round(max) - Math.round(min) + 1);
    }
}
