// Plain stand-in for Minecraft 1.20.1's PotionItem, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
import net.minecraft.world.item.alchemy.PotionUtils;

public class PotionItem extends Item {
    public PotionItem() {
        super(1, 0);
    }

    @Override
    public String getDescriptionId(ItemStack stack) {
        return PotionUtils.m_43579_(stack).getName("item.minecraft.potion.effect.");
    }
}
