// Plain stand-in for Minecraft 1.20.1's LootPool, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final String name;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final NumberProvider rolls;

    private LootPool(Builder builder) {
        name = builder.name;
        entries = List.copyOf(builder.entries);
        conditions = List.copyOf(builder.conditions);
        rolls = builder.rolls;
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    /**
     * Picks entries with equal chance and ignores bonus rolls; the game draws each roll by the
     * entries' weights and adds luck-scaled bonus rolls.
     */
    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        if (entries.isEmpty() || !conditions.stream().allMatch(condition -> condition.test(random))) {
            return;
        }
        for (int roll = rolls.getInt(random); roll > 0; roll--) {
            entries.get(random.m_188503_(entries.size())).createItemStack(output, random);
        }
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private String name;
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(this);
        }
    }
}
