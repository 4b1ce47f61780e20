// Plain stand-in for Minecraft 1.20.1's Tag, for running Arrow Enchantments here; not the game's code.
package net.minecraft.nbt;
public interface Tag {
    byte getId();

    Tag m_6426_();
}
