/*
 * Carries the Thunder enchantment from ammunition onto a fired arrow and then, on the server,
 * turns a direct hit on a living enemy into lightning strikes on random nearby enemies.
 * copyThunderEnchantment stores the level in the arrow's persistent data, and onProjectileImpact
 * reads it back, so the copy must happen when the arrow is created. The impact handler marks the
 * arrow as triggered, gathers enemies within a configured radius of the impact point and picks a
 * capped random subset. Each chosen target gets a visual-only bolt, and its damage goes to
 * ArrowDeferredDamageEvents. The enemy test is shared with ArrowTrackingEvents.isEnemy.
 */
package org.hp.arrow_enchantments;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowThunderEvents {
    /**
     * The level is written only when positive, so an arrow without the key reads back 0 and never
     * triggers.
     */
    public static final String THUNDER_LEVEL_KEY = "arrow_enchantments_thunder_level";
    /**
     * Persists on the arrow so that any later impact event for the same arrow finds the flag and
     * returns early.
     */
    private static final String THUNDER_TRIGGERED_KEY = "arrow_enchantments_thunder_triggered";
    private static final Logger LOGGER = LogUtils.getLogger();

    private ArrowThunderEvents() {
    }

    /**
     * Reads the level from the ammunition stack, because the impact handler only sees the arrow's
     * own persistent data and not the item it came from.
     */
    public static void copyThunderEnchantment(AbstractArrow arrow, ItemStack ammunition) {
        int thunderLevel = ammunition.getEnchantmentLevel(ModEnchantments.THUNDER.get());

        if (thunderLevel > 0) {
            arrow.getPersistentData().m_128405_(THUNDER_LEVEL_KEY, thunderLevel);
        }
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // Acts only on server-side arrows, and leaves alone impacts that an earlier listener has
        // already cancelled.
        if (!(event.getProjectile() instanceof AbstractArrow arrow) || !(arrow.m_9236_() instanceof ServerLevel level) || event.isCanceled()) {
            return;
        }

        HitResult hit = event.getRayTraceResult();
        // SKIP_ENTITY lets the arrow pass through the entity, so no strike is started.
        if (event.getImpactResult() == ProjectileImpactEvent.ImpactResult.SKIP_ENTITY) {
            return;
        }

        // Block hits, misses and hits on dead or non-living entities never start a strike.
        if (!(hit instanceof EntityHitResult entityHit) || !(entityHit.m_82443_() instanceof LivingEntity directTarget) || !directTarget.m_6084_()) {
            return;
        }

        // The owner may be null; isEnemy then accepts only Enemy-type targets.
        Entity owner = arrow.m_19749_();
        if (!ArrowTrackingEvents.isEnemy(owner, directTarget)) {
            return;
        }

        CompoundTag persistentData = arrow.getPersistentData();
        int thunderLevel = persistentData.m_128451_(THUNDER_LEVEL_KEY);
        if (thunderLevel <= 0 || persistentData.m_128471_(THUNDER_TRIGGERED_KEY)) {
            return;
        }
        // Set before the search, so the arrow is spent even when no candidate is found.
        persistentData.m_128379_(THUNDER_TRIGGERED_KEY, true);

        Vec3 impactPosition = hit.m_82450_();
        double targetRadius = Config.THUNDER_TARGET_RADIUS.get();
        // The cube is 2r on each side, and the loop below trims it to a sphere: with r = 4, an
        // entity whose box centre is 5 blocks away is inside the cube but rejected.
        AABB searchBounds = new AABB(
                impactPosition.f_82479_ - targetRadius,
                impactPosition.f_82480_ - targetRadius,
                impactPosition.f_82481_ - targetRadius,
                impactPosition.f_82479_ + targetRadius,
                impactPosition.f_82480_ + targetRadius,
                impactPosition.f_82481_ + targetRadius);
        List<LivingEntity> candidates = new ArrayList<>();
        double radiusSqr = targetRadius * targetRadius;

        for (LivingEntity candidate : level.m_45976_(LivingEntity.class, searchBounds)) {
            // Skips dead entities, spectators, the shooter and the shooter's allies; the directly
            // hit entity stays eligible and can be struck as well.
            if (!candidate.m_6084_() || candidate.m_5833_() || candidate == owner || owner != null && owner.m_7307_(candidate)) {
                continue;
            }

            if (ArrowTrackingEvents.isEnemy(owner, candidate) && candidate.m_20191_().m_82399_().m_82557_(impactPosition) <= radiusSqr) {
                candidates.add(candidate);
            }
        }

        if (candidates.isEmpty()) {
            LOGGER.debug("Thunder enchantment found no enemy within {} blocks at {}.", targetRadius, impactPosition);
            return;
        }

        int nearbyEnemyCount = candidates.size();
        // Example: level 3, max level 2 and 2 targets per level request 4; a per-hit cap of 3 and
        // 5 candidates leave 3 strikes. targetCount never exceeds the list size, so the removal
        // below never draws from an empty list.
        int configuredLevel = Math.min(thunderLevel, Config.THUNDER_MAX_LEVEL.get());
        int requestedTargetCount = configuredLevel * Config.THUNDER_TARGETS_PER_LEVEL.get();
        int targetCount = Math.min(Math.min(requestedTargetCount, Config.THUNDER_MAX_TARGETS_PER_HIT.get()), candidates.size());
        int struckCount = 0;

        for (int index = 0; index < targetCount; index++) {
            // Removing the pick draws without replacement, so no entity is struck twice by one
            // arrow.
            LivingEntity target = candidates.remove(level.m_213780_().m_188503_(candidates.size()));
            LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
            // A failed creation uses up its slot without a retry, so fewer targets are struck.
            if (lightning == null) {
                continue;
            }
            lightning.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            // Visual only; the damage is applied through the deferred damage queue.
            lightning.m_20874_(true);
            // The bolt's cause is set only when the shooter is a player.
            if (owner instanceof ServerPlayer player) {
                lightning.m_20879_(player);
            }
            // Damage is queued only for bolts that were actually added to the level, and only
            // these count toward struckCount.
            if (level.m_7967_(lightning)) {
                ArrowDeferredDamageEvents.enqueueLightning(level, target, lightning);
                struckCount++;
            }
        }

        // Logs the stored level, not the level after the configured cap.
        LOGGER.debug("Thunder enchantment level {} struck {} of {} random enemies within {} blocks.",
                thunderLevel, struckCount, nearbyEnemyCount, targetRadius);
    }
}
