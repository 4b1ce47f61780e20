// Plain stand-in for Minecraft 1.20.1's PotionUtils, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item.alchemy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class PotionUtils {
    private PotionUtils() {
    }

    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        Potion potion = tag == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(tag.getString("Potion")));
        return potion == null ? Potions.EMPTY : potion;
    }

    public static List<MobEffectInstance> m_43571_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>();
        if (stack.m_41783_() != null) {
            for (Tag effect : stack.m_41783_().getList("CustomPotionEffects", 10)) {
                effects.add(MobEffectInstance.load((CompoundTag) effect));
            }
        }
        return effects;
    }

    public static ItemStack setPotion(ItemStack stack, Potion potion) {
        // Always writes the key here, even for the empty potion; the game's setPotion removes the
        // Potion key when given the empty potion.
        stack.m_41784_().putString("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
        return stack;
    }

    /**
     * An empty collection still writes an empty list here, while the game returns the stack
     * untouched.
     */
    public static ItemStack setCustomEffects(ItemStack stack, Collection<MobEffectInstance> effects) {
        ListTag list = new ListTag();
        effects.forEach(effect -> list.add(effect.save(new CompoundTag())));
        stack.m_41784_().m_128365_("CustomPotionEffects", list);
        return stack;
    }
}
