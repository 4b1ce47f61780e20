// Plain stand-in for Minecraft 1.20.1's LootItemCondition, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.predicates;
import net.minecraft.util.RandomSource;

public interface LootItemCondition {
    boolean test(RandomSource random);

    interface Builder {
        LootItemCondition build();
    }
}
