// Plain stand-in for Minecraft 1.20.1's Item, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;

    /**
     * Takes stack size and durability directly, unlike the game's Item, which reads them from an
     * Item.Properties builder.
     */
    public Item(int maxStackSize, int maxDamage) {
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public boolean canBeDepleted() {
        return maxDamage > 0;
    }

    public boolean m_8120_(ItemStack stack) {
        return maxStackSize == 1 && canBeDepleted();
    }

    public int m_6473_() {
        return 0;
    }

    public String getDescriptionId(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }
}
