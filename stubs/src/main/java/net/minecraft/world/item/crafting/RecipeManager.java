// Plain stand-in for Minecraft 1.20.1's RecipeManager, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.crafting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        for (Path file : ResourceManager.find("data", "*/recipes/*.json")) {
            try {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                String name = file.getFileName().toString();
                ResourceLocation id = new ResourceLocation(file.getParent().getParent().getFileName().toString(),
                        name.substring(0, name.length() - ".json".length()));
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (serializer != null) {
                    recipes.add(serializer.fromJson(id, json));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Takes no recipe type and also requires canCraftInDimensions; the game's getRecipeFor keeps
     * only recipes of the requested type and tests only matches.
     */
    public Optional<Recipe<?>> getRecipeFor(CraftingContainer container, Level level) {
        return recipes.stream().filter(recipe -> recipe.m_8004_(container.m_39347_(), container.m_39346_())
                && recipe.m_5818_(container, level)).findFirst();
    }
}
