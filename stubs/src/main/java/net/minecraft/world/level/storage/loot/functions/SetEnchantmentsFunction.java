// Plain stand-in for Minecraft 1.20.1's SetEnchantmentsFunction, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.functions;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetEnchantmentsFunction implements LootItemFunction {
    private final Map<Enchantment, NumberProvider> enchantments;

    private SetEnchantmentsFunction(Map<Enchantment, NumberProvider> enchantments) {
        this.enchantments = enchantments;
    }

    @Override
    public ItemStack apply(ItemStack stack, RandomSource random) {
        ItemStack result = stack.m_150930_(Items.f_42517_) ? new ItemStack(Items.f_42690_) : stack;
        enchantments.forEach((enchantment, level) -> result.m_41663_(enchantment, level.getInt(random)));
        return result;
    }

    public static class Builder implements LootItemFunction.Builder {
        private final Map<Enchantment, NumberProvider> enchantments = new LinkedHashMap<>();

        /**
         * Unlike the game's builder, this one has no add option; each rolled level goes straight
         * to m_41663_ on the stack.
         */
        public Builder m_165374_(Enchantment enchantment, NumberProvider level) {
            enchantments.put(enchantment, level);
            return this;
        }

        @Override
        public LootItemFunction build() {
            return new SetEnchantmentsFunction(Map.copyOf(enchantments));
        }
    }
}
