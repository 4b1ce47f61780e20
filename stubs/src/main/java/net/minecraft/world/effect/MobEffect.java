// Plain stand-in for Minecraft 1.20.1's MobEffect, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.effect;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    @Override
    public String toString() {
        return ForgeRegistries.MOB_EFFECTS.getKey(this).path();
    }
}
