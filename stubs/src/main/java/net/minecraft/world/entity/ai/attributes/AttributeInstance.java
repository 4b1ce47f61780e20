// Plain stand-in for Minecraft 1.20.1's AttributeInstance, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.ai.attributes;
public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        baseValue = attribute.defaultValue();
    }

    /**
     * Ignores modifiers and range clamping, which the game applies to the base.
     */
    public double getValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }
}
