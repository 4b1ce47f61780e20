// Plain stand-in for Minecraft 1.20.1's Level, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.level;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    private final List<Explosion> explosions = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private RecipeManager recipeManager;

    protected Level(boolean isClientSide) {
        f_46443_ = isClientSide;
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB bounds) {
        return entities.stream().filter(entity -> type.isInstance(entity) && !entity.isRemoved()
                && entity.m_20191_().intersects(bounds)).map(type::cast).toList();
    }

    /**
     * Only records the explosion; the game's explode also damages and pushes nearby entities and
     * breaks blocks according to the interaction mode.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, new Vec3(x, y, z), power);
        explosions.add(explosion);
        return explosion;
    }

    public List<Explosion> getExplosions() {
        return explosions;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public synchronized RecipeManager getRecipeManager() {
        if (recipeManager == null) {
            recipeManager = new RecipeManager();
        }
        return recipeManager;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
