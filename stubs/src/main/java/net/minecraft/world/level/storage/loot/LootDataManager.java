// Plain stand-in for Minecraft 1.20.1's LootDataManager, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level.storage.loot;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

/**
 * Unknown ids get a new empty table here, firing the load event on first lookup; the game reads
 * tables from data packs.
 */
public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable getLootTable(ResourceLocation id) {
        return tables.computeIfAbsent(id, name -> {
            LootTable table = new LootTable();
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, table));
            return table;
        });
    }
}
