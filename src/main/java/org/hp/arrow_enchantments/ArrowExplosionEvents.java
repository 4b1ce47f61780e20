/*
 * Makes arrows with the Explosion enchantment blow up on their first hit of a living entity and
 * deal extra level-scaled damage around the arrow. copyExplosionEnchantment stores the level on
 * the arrow. onProjectileImpact reads that level, marks the arrow as triggered in the same
 * persistent data, creates the explosion at the arrow's position and then damages nearby living
 * entities.
 */
package org.hp.arrow_enchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowExplosionEvents {
    public static final String EXPLOSION_LEVEL_KEY = "arrow_enchantments_explosion_level";
    /**
     * Set on the first triggering impact so that later hits by the same arrow do not explode
     * again.
     */
    private static final String EXPLOSION_TRIGGERED_KEY = "arrow_enchantments_explosion_triggered";

    private ArrowExplosionEvents() {
    }

    public static void copyExplosionEnchantment(AbstractArrow arrow, ItemStack ammunition) {
        int enchantmentLevel = ammunition.getEnchantmentLevel(ModEnchantments.EXPLOSION.get());
        if (enchantmentLevel > 0) {
            arrow.getPersistentData().m_128405_(EXPLOSION_LEVEL_KEY, enchantmentLevel);
        }
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // Only the projectile type and the level's f_46443_ flag are checked here; the event's
        // canceled state and impact result are not consulted.
        if (!(event.getProjectile() instanceof AbstractArrow arrow) || arrow.m_9236_().f_46443_) {
            return;
        }

        HitResult hitResult = event.getRayTraceResult();
        if (!(hitResult instanceof EntityHitResult entityHitResult)
                || !(entityHitResult.m_82443_() instanceof LivingEntity target)
                || !target.m_6084_()) {
            return;
        }

        CompoundTag data = arrow.getPersistentData();
        int enchantmentLevel = data.m_128451_(EXPLOSION_LEVEL_KEY);
        if (enchantmentLevel <= 0 || data.m_128471_(EXPLOSION_TRIGGERED_KEY)) {
            return;
        }

        // The flag is written before the blast is created, so any later impact event for this
        // arrow returns at the check above.
        data.m_128379_(EXPLOSION_TRIGGERED_KEY, true);

        Level level = arrow.m_9236_();
        Vec3 center = arrow.m_20182_();
        float explosionPower = Config.EXPLOSION_POWER.get().floatValue();
        double damageRadius = Config.EXPLOSION_DAMAGE_RADIUS.get();
        // The explosion uses the configured power with MOB interaction. The returned object
        // supplies the damage source for the extra damage below.
        Explosion explosion = level.m_254849_(arrow, center.f_82479_, center.f_82480_, center.f_82481_, explosionPower,
                Level.ExplosionInteraction.MOB);

        // A cube with sides of 2 * damageRadius around the arrow gathers the candidates, and the
        // loop then trims it to a sphere.
        AABB bounds = new AABB(
                center.f_82479_ - damageRadius,
                center.f_82480_ - damageRadius,
                center.f_82481_ - damageRadius,
                center.f_82479_ + damageRadius,
                center.f_82480_ + damageRadius,
                center.f_82481_ + damageRadius);

        // Extra damage to living entities within the radius that have line of sight to the blast
        for (LivingEntity entity : level.m_45976_(LivingEntity.class, bounds)) {
            // Squared distances avoid a square root: with a radius of 4, an entity 5 blocks away
            // in a corner of the box is skipped because 25 > 16. Entities whose m_46064_ value is
            // zero are also skipped.
            if (!entity.m_6084_() || entity.m_20238_(center) > damageRadius * damageRadius
                    || Explosion.m_46064_(center, entity) <= 0.0F) {
                continue;
            }

            // The extra damage is EXPLOSION_DAMAGE_PER_LEVEL times the level clamped to
            // EXPLOSION_MAX_LEVEL, for example 2.0 * min(3, 2) = 4.0, on top of whatever the
            // explosion itself deals.
            entity.m_6469_(explosion.m_46077_(),
                    Config.EXPLOSION_DAMAGE_PER_LEVEL.get().floatValue()
                            * Math.min(enchantmentLevel, Config.EXPLOSION_MAX_LEVEL.get()));
        }
    }
}
