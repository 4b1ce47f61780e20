// Plain stand-in for Minecraft 1.20.1's Potion, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.alchemy;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this.effects = List.of(effects);
    }

    public List<MobEffectInstance> m_43488_() {
        return effects;
    }

    public String getName(String prefix) {
        return prefix + ForgeRegistries.POTIONS.getKey(this).path();
    }
}
