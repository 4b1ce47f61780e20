// Plain stand-in for Minecraft 1.20.1's Items, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = register("air", new Item(64, 0));
    public static final Item f_42412_ = register("arrow", new ArrowItem());
    public static final Item TIPPED_ARROW = register("tipped_arrow", new ArrowItem());
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", new ArrowItem());
    public static final Item BOW = register("bow", new BowItem());
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem());
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem());
    public static final Item f_42713_ = register("trident", new Item(1, 250));
    /**
     * A plain Item here, so isEnchantable is false at a stack size of 64; the game's BookItem is
     * enchantable when the stack holds exactly one book.
     */
    public static final Item f_42517_ = register("book", new Item(64, 0));
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem());
    public static final Item POTION = register("potion", new PotionItem());
    public static final Item f_151041_ = register("lightning_rod", new Item(64, 0));

    static {
        ForgeRegistries.ITEMS.tag(ItemTags.f_13161_, f_42412_, TIPPED_ARROW, SPECTRAL_ARROW);
    }

    private Items() {
    }

    private static Item register(String name, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    }
}
