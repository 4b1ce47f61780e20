/*
 * Registers the three crafting serializers of the arrow_enchantments namespace, each a
 * SimpleCraftingRecipeSerializer that builds its recipe from an (id, category) constructor; each
 * recipe class returns its entry from m_7707_, linking the two.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipes {
    /**
     * Declared first because the three fields below register on it while the class initializes.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "arrow_enchantments");

    public static final RegistryObject<RecipeSerializer<?>> ENCHANTED_ARROW_MERGE =
            SERIALIZERS.register(
                    "enchanted_arrow_merge",
                    () -> new SimpleCraftingRecipeSerializer<>(EnchantedArrowMergeRecipe::new)
            );

    public static final RegistryObject<RecipeSerializer<?>> POTION_ARROW_BINDING =
            SERIALIZERS.register(
                    "potion_arrow_binding",
                    () -> new SimpleCraftingRecipeSerializer<>(PotionArrowBindingRecipe::new)
            );

    /**
     * Built the same way, so ThunderEnchantmentRecipe needs a constructor taking ResourceLocation
     * and CraftingBookCategory.
     */
    public static final RegistryObject<RecipeSerializer<?>> THUNDER_ENCHANTMENT =
            SERIALIZERS.register(
                    "thunder_enchantment",
                    () -> new SimpleCraftingRecipeSerializer<>(ThunderEnchantmentRecipe::new)
            );

    private ModRecipes() {
    }
}
