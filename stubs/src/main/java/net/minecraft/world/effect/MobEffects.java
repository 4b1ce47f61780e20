// Plain stand-in for Minecraft 1.20.1's MobEffects, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.effect;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobEffects {
    public static final MobEffect MOVEMENT_SPEED = register("speed");
    public static final MobEffect f_19597_ = register("slowness");
    public static final MobEffect POISON = register("poison");
    public static final MobEffect f_19619_ = register("glowing");

    private MobEffects() {
    }

    private static MobEffect register(String name) {
        return ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), new MobEffect());
    }
}
