// Plain stand-in for Minecraft 1.20.1's AnvilMenu, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.inventory;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

/** Only an enchanted book onto an item: no cost, renaming, repair or compatibility rules. */
public class AnvilMenu {
    private final Player player;

    public AnvilMenu(Player player) {
        this.player = player;
    }

    public ItemStack createResult(ItemStack left, ItemStack right) {
        if (left.m_41619_() || !right.m_150930_(Items.f_42690_)) {
            return ItemStack.f_41583_;
        }
        ItemStack result = left.copy();
        boolean applied = false;
        for (Tag entry : right.getEnchantmentTags()) {
            String id = ((CompoundTag) entry).getString("id");
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id));
            if (player.m_150110_().f_35937_ || enchantment.m_6081_(left)) {
                int level = ((CompoundTag) entry).m_128451_("lvl");
                int current = left.getEnchantmentLevel(enchantment);
                result.getEnchantmentTags().removeIf(existing -> ((CompoundTag) existing).getString("id").equals(id));
                result.m_41663_(enchantment, Math.min(current == level ? level + 1 : Math.max(current, level), enchantment.m_6586_()));
                applied = true;
            }
        }
        return applied ? result : ItemStack.f_41583_;
    }
}
