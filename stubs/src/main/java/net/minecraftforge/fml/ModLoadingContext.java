// Plain stand-in for Forge 47's ModLoadingContext, for running Arrow Enchantments here; not the game's code.
package net.minecraftforge.fml;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    /**
     * One instance is shared by all threads here, whereas Forge's get() returns the context of the
     * mod loading on the current thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    final List<ModConfig> configs = new ArrayList<>();
    private String modId;
    private IEventBus modEventBus;

    private ModLoadingContext() {
    }

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    void setActiveMod(String modId) {
        this.modId = modId;
        this.modEventBus = new EventBus();
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }
}
