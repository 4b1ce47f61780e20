/*
 * Steers enchanted arrows toward nearby enemies during flight and provides the enemy test used by
 * both arrow enchantments. copyTrackingEnchantment stores the ammunition's Tracking level on the
 * arrow, and steerArrow later reads it from the arrow's persistent data. steerArrow acts only on
 * ticks where the arrow's tick count is a multiple of the configured interval, so it expects
 * repeated calls while the arrow flies. On those ticks it picks the nearest enemy inside a forward
 * cone and range, then blends the flight direction toward it while keeping the speed.
 */
package org.hp.arrow_enchantments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Handles the in-flight portion of the Tracking enchantment: on the server, the arrow looks for
 * valid targets in front of it and smoothly steers its velocity toward the nearest one.
 */
public final class ArrowTrackingEvents {
    public static final String TRACKING_LEVEL_KEY = "arrow_enchantments_tracking_level";

    private ArrowTrackingEvents() {
    }

    public static void copyTrackingEnchantment(AbstractArrow arrow, ItemStack ammunition) {
        int trackingLevel = ammunition.getEnchantmentLevel(ModEnchantments.TRACKING.get());
        if (trackingLevel > 0) {
            arrow.getPersistentData().m_128405_(TRACKING_LEVEL_KEY, trackingLevel);
        }
    }

    /** Gradually bends an active arrow toward the nearest valid target along its forward path. */
    public static void steerArrow(AbstractArrow arrow) {
        if (!arrow.m_9236_().f_46443_
                && !arrow.m_36797_()
                && arrow.f_19797_ % Config.TRACKING_STEERING_INTERVAL_TICKS.get() == 0) {
            // The stored level is capped by configuration; a missing key reads as 0 and ends the
            // call.
            int trackingLevel = Math.min(
                    arrow.getPersistentData().m_128451_(TRACKING_LEVEL_KEY),
                    Config.TRACKING_MAX_LEVEL.get());
            if (trackingLevel <= 0) {
                return;
            }

            Vec3 velocity = arrow.m_20184_();
            double speed = velocity.m_82553_();
            // A near-zero speed would make the normalisation below divide by almost nothing.
            if (speed <= 1.0E-8) {
                return;
            }

            Vec3 currentDirection = velocity.m_82490_(1.0 / speed);
            // Range grows per level and is capped at 64: with base 8, 4 per level and level 3,
            // range = 8 + 2·4 = 16.
            double range = Math.min(64.0, Config.TRACKING_BASE_RANGE.get()
                    + (trackingLevel - 1) * Config.TRACKING_RANGE_PER_LEVEL.get());
            double rangeSqr = range * range;
            AABB searchBounds = arrow.m_20191_().m_82400_(range);
            Entity owner = arrow.m_19749_();
            LivingEntity target = null;
            // Starting at rangeSqr drops candidates beyond the range, and every accepted candidate
            // lowers the bound, so the last one kept is the nearest.
            double nearestDistanceSqr = rangeSqr;

            for (LivingEntity candidate : arrow.m_9236_().m_45976_(LivingEntity.class, searchBounds)) {
                if (!candidate.m_6084_() || candidate.m_5833_() || candidate == owner || owner != null && owner.m_7307_(candidate)) {
                    continue;
                }
                if (!isEnemy(owner, candidate)) {
                    continue;
                }

                Vec3 toCandidate = candidate.m_20191_().m_82399_().m_82546_(arrow.m_20182_());
                double distanceSqr = toCandidate.m_82556_();
                // A zero distance is skipped because its direction cannot be normalised.
                if (distanceSqr <= 1.0E-8 || distanceSqr > nearestDistanceSqr) {
                    continue;
                }

                // The dot product of two unit vectors is the cosine of the angle between them; a
                // threshold of 0.5 accepts targets within 60° of the flight path.
                double forwardDot = currentDirection.m_82526_(toCandidate.m_82490_(1.0 / Math.sqrt(distanceSqr)));
                if (forwardDot < Config.TRACKING_MIN_FORWARD_DOT.get()) {
                    continue;
                }

                target = candidate;
                nearestDistanceSqr = distanceSqr;
            }

            if (target == null) {
                return;
            }

            Vec3 targetDirection = target.m_20191_().m_82399_().m_82546_(arrow.m_20182_()).m_82541_();
            // The direction is a weighted blend: a factor of 0.25 mixes 75% of the current heading
            // with 25% of the target heading, and a factor of 1 points straight at the target.
            double steeringFactor = Math.min(1.0, Config.TRACKING_BASE_STEERING.get()
                    + (trackingLevel - 1) * Config.TRACKING_STEERING_PER_LEVEL.get());
            Vec3 adjustedDirection = currentDirection.m_82490_(1.0 - steeringFactor)
                    .m_82549_(targetDirection.m_82490_(steeringFactor))
                    .m_82541_();
            // Skips nearly unchanged directions so the velocity is not rewritten for no effect.
            if (adjustedDirection.m_82546_(currentDirection).m_82556_() <= 1.0E-8) {
                return;
            }
            // Rescaling by the old speed changes only the heading, not how fast the arrow flies.
            arrow.m_20256_(adjustedDirection.m_82490_(speed));
            // Marks the motion as changed so the new velocity is sent out.
            arrow.f_19812_ = true;
        }
    }

    /**
     * Monsters always count; player against player follows the shooter's harm check; otherwise a
     * mob shooter's current target, or any mob targeting the owner, counts. With a null owner only
     * Enemy types pass.
     */
    static boolean isEnemy(Entity owner, LivingEntity candidate) {
        if (candidate instanceof Enemy) {
            return true;
        }

        if (candidate instanceof Player targetPlayer && owner instanceof Player shooter) {
            return shooter.m_7099_(targetPlayer);
        }

        if (owner instanceof Mob mobShooter && mobShooter.m_5448_() == candidate) {
            return true;
        }

        return owner != null && candidate instanceof Mob target && target.m_5448_() == owner;
    }
}
