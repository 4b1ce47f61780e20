// Plain stand-in for Minecraft 1.20.1's ItemTags, for running Arrow Enchantments here; not the game's code.
package net.minecraft.tags;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> f_13161_ = new TagKey<>(new ResourceLocation("arrows"));

    private ItemTags() {
    }
}
