// Plain stand-in for Minecraft 1.20.1's LootItemFunction, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot.functions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public interface LootItemFunction {
    ItemStack apply(ItemStack stack, RandomSource random);

    interface Builder {
        LootItemFunction build();
    }
}
