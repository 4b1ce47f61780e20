// Plain stand-in for Minecraft 1.20.1's Explosion, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 position;
    private final float radius;

    public Explosion(Level level, Entity source, Vec3 position, float radius) {
        this.level = level;
        this.source = source;
        this.position = position;
        this.radius = radius;
    }

    /**
     * Always 1 here; the game casts sample rays and returns the fraction that reach the entity
     * unblocked.
     */
    public static float m_46064_(Vec3 center, Entity entity) {
        return 1.0F;
    }

    public DamageSource m_46077_() {
        return level.m_269111_().explosion(source);
    }

    public Vec3 getPosition() {
        return position;
    }

    public float getRadius() {
        return radius;
    }
}
