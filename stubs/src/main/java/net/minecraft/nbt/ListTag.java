// Plain stand-in for Minecraft 1.20.1's ListTag, for running Arrow Enchantments here; not the game's code.
package net.minecraft.nbt;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    /**
     * An index out of range throws here, while the game gives an empty compound.
     */
    public CompoundTag getCompound(int index) {
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
}
