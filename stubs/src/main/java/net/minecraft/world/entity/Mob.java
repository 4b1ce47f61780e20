// Plain stand-in for Minecraft 1.20.1's Mob, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    protected Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
