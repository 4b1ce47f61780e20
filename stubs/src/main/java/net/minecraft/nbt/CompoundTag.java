// Plain stand-in for Minecraft 1.20.1's CompoundTag, for running Arrow Enchantments here; not the game's code.
package net.minecraft.nbt;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    /**
     * Gives back the tag just stored, while the game's CompoundTag.put returns the tag it
     * replaced, or null.
     */
    public Tag m_128365_(String key, Tag tag) {
        tags.put(key, tag);
        return tag;
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void putByte(String key, byte value) {
        tags.put(key, value);
    }

    public void putShort(String key, short value) {
        tags.put(key, value);
    }

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public boolean m_128425_(String key, int type) {
        Object value = tags.get(key);
        return value != null && (typeOf(value) == type || type == 99 && value instanceof Number);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /**
     * elementType is ignored here; the game returns an empty ListTag when a non-empty list holds
     * another element type.
     */
    public ListTag getList(String key, int elementType) {
        return tags.get(key) instanceof ListTag list ? list : new ListTag();
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    private static int typeOf(Object value) {
        if (value instanceof Tag tag) {
            return tag.getId();
        }
        return value instanceof Byte ? 1 : value instanceof Short ? 2 : value instanceof Integer ? 3 : 8;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tags.equals(tag.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
