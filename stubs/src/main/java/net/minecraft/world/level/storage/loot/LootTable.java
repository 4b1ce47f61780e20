// Plain stand-in for Minecraft 1.20.1's LootTable, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public LootPool getPool(String name) {
        return pools.stream().filter(pool -> name.equals(pool.getName())).findFirst().orElse(null);
    }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items::add, random));
        return items;
    }
}
