/*
 * Mod entry point run when the loader builds the mod. It passes the mod event bus to the
 * ENCHANTMENTS, SERIALIZERS and CREATIVE_MODE_TABS holders so their entries register, then
 * registers Config.SPEC as the COMMON config.
 */
package org.hp.arrow_enchantments;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("arrow_enchantments")
public final class ArrowEnchantments {
    public ArrowEnchantments() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        ModRecipes.SERIALIZERS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
