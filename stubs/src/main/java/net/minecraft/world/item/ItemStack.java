// Plain stand-in for Minecraft 1.20.1's ItemStack, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, nbt.m_128451_("Count"));
        if (nbt.m_128425_("tag", 10)) {
            stack.tag = nbt.m_128469_("tag").m_6426_();
        }
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag nbt) {
        nbt.putString("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
        nbt.putByte("Count", (byte) count);
        if (tag != null) {
            nbt.m_128365_("tag", tag.m_6426_());
        }
        return nbt;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int m_41741_() {
        return m_41720_().getMaxStackSize();
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_204117_(TagKey<Item> itemTag) {
        return ForgeRegistries.ITEMS.isIn(itemTag, m_41720_());
    }

    public ItemStack copy() {
        return m_255036_(count);
    }

    public ItemStack m_255036_(int newCount) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, newCount);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /**
     * Always gives the translated item name here; the game's getHoverName first returns a custom
     * name stored under the display tag when the stack has one.
     */
    public Component m_41786_() {
        return Component.m_237115_(m_41720_().getDescriptionId(this));
    }

    public ListTag getEnchantmentTags() {
        return tag == null ? new ListTag() : tag.getList("Enchantments", 10);
    }

    public boolean m_41793_() {
        return !getEnchantmentTags().isEmpty();
    }

    public void m_41663_(Enchantment enchantment, int level) {
        ListTag enchantments = getEnchantmentTags();
        CompoundTag entry = new CompoundTag();
        entry.putString("id", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        entry.putShort("lvl", (short) level);
        enchantments.add(entry);
        m_41784_().m_128365_("Enchantments", enchantments);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        String id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment));
        for (Tag entry : getEnchantmentTags()) {
            if (entry instanceof CompoundTag compound && compound.getString("id").equals(id)) {
                return compound.m_128451_("lvl");
            }
        }
        return 0;
    }

    public boolean isEnchantable() {
        return m_41720_().m_8120_(this) && !m_41793_();
    }

    /**
     * Builds only the name plus each enchantment's bare translated name, with no level, before
     * posting the tooltip event; the game's tooltip also adds enchantment levels, lore, attribute
     * modifiers and, for advanced tooltips, the item id and durability.
     */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        for (Tag entry : getEnchantmentTags()) {
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(
                    new ResourceLocation(((CompoundTag) entry).getString("id")));
            if (enchantment != null) {
                lines.add(Component.m_237115_(enchantment.getDescriptionId()));
            }
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (tag == null ? "" : " " + tag);
    }
}
