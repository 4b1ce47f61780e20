// Plain stand-in for Minecraft 1.20.1's Attributes, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.ai.attributes;
public final class Attributes {
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0.0D);

    private Attributes() {
    }
}
