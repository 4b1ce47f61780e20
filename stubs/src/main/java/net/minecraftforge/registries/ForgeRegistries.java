// Plain stand-in for Forge 47's ForgeRegistries, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.registries;
import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * These fields are plain Registry objects here, whereas Forge's are IForgeRegistry.
 */
public final class ForgeRegistries {
    public static final Registry<Item> ITEMS = Registry.of("item");
    public static final Registry<Enchantment> ENCHANTMENTS = Registry.of("enchantment");
    public static final Registry<MobEffect> MOB_EFFECTS = Registry.of("mob_effect");
    public static final Registry<Potion> POTIONS = Registry.of("potion");
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZERS = Registry.of("recipe_serializer");

    private ForgeRegistries() {
    }
}
