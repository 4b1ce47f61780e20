// Plain stand-in for Minecraft 1.20.1's LootItemRandomChanceCondition, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.predicates;
import net.minecraft.util.RandomSource;

public record LootItemRandomChanceCondition(float probability) implements LootItemCondition {
    public static LootItemCondition.Builder m_81927_(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }

    @Override
    public boolean test(RandomSource random) {
        return random.nextFloat() < probability;
    }
}
