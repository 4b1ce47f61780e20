/*
 * Boots the mod through ModLoader.load and checks its whole registration. Each of the twelve
 * enchantments must report its default max level, and the three recipe serializers and the mod's
 * entry in the f_279569_ registry must exist. The mixins named in the mixin config must equal
 * those actually merged into six game classes, and any failure recorded by ModLauncherAgent also
 * fails the test.
 */
package org.hp.arrow_enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.ModLauncherAgent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class BootTest {
    @Test
    void loaderRegistersTheModAndWeavesEveryMixin() {
        ModLoader.load();

        // These are the max levels with no config file present; ConfigFileTest shows a file
        // changing them.
        Map<String, Integer> maxLevels = Map.ofEntries(Map.entry("duplication", 3), Map.entry("explosion", 3),
                Map.entry("sonic_wave", 2), Map.entry("splitting", 3), Map.entry("speed", 5), Map.entry("potion_arrow", 1),
                Map.entry("pull", 2), Map.entry("mark", 1), Map.entry("tracking", 2), Map.entry("frost", 2),
                Map.entry("levitation", 1), Map.entry("thunder", 4));
        // The id serves as the assertion message, so a failure names the enchantment.
        maxLevels.forEach((id, maxLevel) -> assertEquals(maxLevel,
                ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("arrow_enchantments", id)).m_6586_(), id));
        for (String id : new String[] { "enchanted_arrow_merge", "potion_arrow_binding", "thunder_enchantment" }) {
            assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("arrow_enchantments", id)), id);
        }
        assertNotNull(Registry.of(Registries.f_279569_).getValue(new ResourceLocation("arrow_enchantments", "arrow_enchantments")));

        // Reads the "mixins" array of the mixin config from the test classpath and prefixes each
        // entry with the mixin package to get full class names.
        Set<String> configured = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(
                getClass().getResourceAsStream("/arrow_enchantments.mixins.json")))).getAsJsonObject()
                .getAsJsonArray("mixins").asList().stream()
                .map(name -> "org.hp.arrow_enchantments.mixin." + name.getAsString()).collect(Collectors.toSet());
        // Mixin puts a MixinMerged annotation naming the source mixin on each method it merges.
        // Collecting those names over the declared methods of the targets therefore yields the
        // mixins that actually applied.
        Set<String> woven = Stream.of(AbstractArrow.class, ArrowItem.class, CrossbowItem.class, ResultSlot.class, Enchantment.class, Item.class)
                .flatMap(target -> Arrays.stream(target.getDeclaredMethods()))
                .map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull)
                .map(MixinMerged::mixin).collect(Collectors.toSet());
        // Equality fails both when a listed mixin did not apply and when a listed mixin targets a
        // class missing from the six above.
        assertEquals(configured, woven);
        assertEquals(0, ModLauncherAgent.FAILURES.size(), ModLauncherAgent.FAILURES::toString);
    }
}
