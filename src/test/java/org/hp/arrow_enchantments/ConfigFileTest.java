/*
 * Writes a config file into the config directory before loading the mod, deletes it even if
 * loading throws, and then checks which values took effect.
 */
package org.hp.arrow_enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ConfigFileTest {
    @Test
    void configFileInTheGameDirectoryChangesTheValuesItHoldsInRange() throws IOException {
        Path file = Path.of("config", "arrow_enchantments-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[max_levels]\nexplosion = 5\nsonic_wave = 99\n\n[explosion]\npower = 2.5\n");
        try {
            ModLoader.load();
        } finally {
            Files.delete(file);
        }

        assertEquals(5, ModEnchantments.EXPLOSION.get().m_6586_());
        // 99 lies outside the allowed range, so the default of 2 stays, while the in-range
        // explosion values apply.
        assertEquals(2, ModEnchantments.SONIC_WAVE.get().m_6586_());
        assertEquals(2.5D, Config.EXPLOSION_POWER.get());
    }
}
