// Plain stand-in for Minecraft 1.20.1's LootItem, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.entries;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem extends LootPoolEntryContainer {
    private final Item item;
    private final List<LootItemFunction> functions;

    private LootItem(Item item, List<LootItemFunction> functions) {
        this.item = item;
        this.functions = functions;
    }

    public static Builder m_79579_(ItemLike item) {
        return new Builder(item.asItem());
    }

    @Override
    public void createItemStack(Consumer<ItemStack> output, RandomSource random) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) {
            stack = function.apply(stack, random);
        }
        output.accept(stack);
    }

    public static class Builder extends LootPoolEntryContainer.Builder {
        private final Item item;
        private final List<LootItemFunction> functions = new ArrayList<>();

        private Builder(Item item) {
            this.item = item;
        }

        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new LootItem(item, List.copyOf(functions));
        }
    }
}
