// Plain stand-in for Minecraft 1.20.1's EntityType, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity;
import java.util.function.Function;

import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, 0.0F, 0.0F);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, 0.6F, 1.95F);
    public static final EntityType<Pig> PIG = new EntityType<>(Pig::new, 0.9F, 0.9F);
    public static final EntityType<Entity> PLAYER = new EntityType<>(null, 0.6F, 1.8F);
    public static final EntityType<Entity> ARROW = new EntityType<>(null, 0.5F, 0.5F);
    final float width;
    final float height;
    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /**
     * Throws for PLAYER and ARROW, whose factory is null; in the game ARROW yields an arrow and
     * PLAYER null.
     */
    public T m_20615_(Level level) {
        return factory.apply(level);
    }
}
