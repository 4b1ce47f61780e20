// Plain stand-in for Minecraft 1.20.1's LootPoolEntryContainer, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.entries;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public abstract class LootPoolEntryContainer {
    public abstract void createItemStack(Consumer<ItemStack> output, RandomSource random);

    public abstract static class Builder {
        public abstract LootPoolEntryContainer build();
    }
}
