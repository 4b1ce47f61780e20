// Plain stand-in for Minecraft 1.20.1's Potions, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.alchemy;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

public final class Potions {
    public static final Potion EMPTY = register("empty", new Potion());
    public static final Potion SWIFTNESS = register("swiftness", new Potion(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600)));

    private Potions() {
    }

    private static Potion register(String name, Potion potion) {
        return ForgeRegistries.POTIONS.register(new ResourceLocation(name), potion);
    }
}
