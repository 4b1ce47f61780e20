// Plain stand-in for Minecraft 1.20.1's CreativeModeTabs, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256869_ =
            ResourceKey.create(Registries.f_279569_, new ResourceLocation("tools_and_utilities"));

    private CreativeModeTabs() {
    }
}
