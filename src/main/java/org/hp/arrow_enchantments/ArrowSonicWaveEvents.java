/*
 * Turns an arrow carrying the sonic-wave level into a one-time line attack when it hits a block or
 * a living entity on the server. copySonicWaveEnchantment writes the level into the arrow's
 * persistent data, and onProjectileImpact reads it back. On impact, the handler finds the nearest
 * living entity around the hit point and aims a wave of length SONIC_WAVE_RANGE toward it. It then
 * queues deferred damage, through ArrowDeferredDamageEvents, for every living entity the widened
 * wave line crosses. onLootTableLoad separately adds a chance-gated pool, whose log text calls it
 * a Sonic Wave book, to the ancient city chest table and the Warden table.
 */
package org.hp.arrow_enchantments;

import com.mojang.logging.LogUtils;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(
        modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowSonicWaveEvents {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Written by copySonicWaveEnchantment and read by onProjectileImpact; an arrow without this
     * key reads back as level 0 and never fires a wave.
     */
    public static final String SONIC_WAVE_LEVEL_KEY = "arrow_enchantments_sonic_wave_level";

    /**
     * Marks an arrow whose wave has already been handled, so later impacts of the same arrow do
     * nothing.
     */
    private static final String SONIC_WAVE_TRIGGERED_KEY =
            "arrow_enchantments_sonic_wave_triggered";

    private static final ResourceLocation ANCIENT_CITY_LOOT =
            ResourceLocation.fromNamespaceAndPath("minecraft", "chests/ancient_city");
    private static final ResourceLocation WARDEN_LOOT =
            ResourceLocation.fromNamespaceAndPath("minecraft", "entities/warden");

    private ArrowSonicWaveEvents() {}

    /**
     * Copies the sonic-wave level from the ammunition stack onto the arrow; it is also called for
     * each extra arrow that splitting spawns, so those arrows fire their own waves.
     */
    public static void copySonicWaveEnchantment(
            AbstractArrow arrow, ItemStack ammunition) {

        int level =
                ammunition.getEnchantmentLevel(ModEnchantments.SONIC_WAVE.get());

        // Only positive levels are written, so an unenchanted arrow keeps no key at all.
        if (level > 0) {
            arrow.getPersistentData().m_128405_(SONIC_WAVE_LEVEL_KEY, level);
        }
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {

        if (!(event.getProjectile() instanceof AbstractArrow arrow)) {
            return;
        }

        if (!(arrow.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        // A cancelled impact produces no wave.
        if (event.isCanceled()) {
            return;
        }

        HitResult hitResult = event.getRayTraceResult();

        // A SKIP_ENTITY result, or a hit that is neither a block nor an entity, ends here.
        if (event.getImpactResult()
                == ProjectileImpactEvent.ImpactResult.SKIP_ENTITY
                || (hitResult.m_6662_() != HitResult.Type.BLOCK
                && hitResult.m_6662_() != HitResult.Type.ENTITY)) {
            return;
        }

        // Entity hits count only on living entities; hitting any other entity type ends here
        // without setting the trigger flag.
        if (hitResult instanceof EntityHitResult entityHitResult
                && !(entityHitResult.m_82443_() instanceof LivingEntity)) {
            return;
        }

        CompoundTag data = arrow.getPersistentData();

        int enchantmentLevel =
                data.m_128451_(SONIC_WAVE_LEVEL_KEY);

        if (enchantmentLevel <= 0) {
            return;
        }

        if (data.m_128471_(SONIC_WAVE_TRIGGERED_KEY)) {
            return;
        }

        // The flag is set before any target search, so an arrow whose wave then finds no target or
        // aborts still never tries again.
        data.m_128379_(SONIC_WAVE_TRIGGERED_KEY, true);

        Vec3 start = hitResult.m_82450_();
        double waveRange = Config.SONIC_WAVE_RANGE.get();
        double waveHalfWidth = Config.SONIC_WAVE_HALF_WIDTH.get();
        // Cube of half-side waveRange centred on the hit point, used only to gather candidates for
        // aiming.
        AABB targetSearchBounds =
                new AABB(
                        start.f_82479_ - waveRange,
                        start.f_82480_ - waveRange,
                        start.f_82481_ - waveRange,
                        start.f_82479_ + waveRange,
                        start.f_82480_ + waveRange,
                        start.f_82481_ + waveRange);

        LivingEntity nearestTarget = null;
        // Starting at range squared keeps only candidates whose box centre lies within waveRange,
        // a sphere rather than the cube's corners; with range 8, a centre 9 blocks away is
        // skipped.
        double nearestDistanceSqr = waveRange * waveRange;

        for (LivingEntity candidate :
                level.m_45976_(
                        LivingEntity.class,
                        targetSearchBounds)) {
            if (!candidate.m_6084_()
                    || candidate == arrow.m_19749_()) {
                continue;
            }

            double distanceSqr =
                    candidate.m_20191_().m_82399_().m_82557_(start);
            // With <=, a later candidate at exactly equal distance replaces an earlier one.
            if (distanceSqr <= nearestDistanceSqr) {
                nearestTarget = candidate;
                nearestDistanceSqr = distanceSqr;
            }
        }

        if (nearestTarget == null) {
            LOGGER.debug(
                    "Sonic wave found no living target within {} blocks at {}.",
                    waveRange,
                    start);
            return;
        }

        Vec3 direction =
                nearestTarget
                        .m_20191_()
                        .m_82399_()
                        .m_82546_(start)
                        .m_82541_();

        // A target whose box centre sits on the impact point gives a direction of near-zero
        // length, which cannot aim a line, so the wave is dropped.
        if (direction.m_82556_() <= 1.0E-8D) {
            LOGGER.debug(
                    "Sonic wave target {} overlaps the impact position at {}.",
                    nearestTarget.m_20148_(),
                    start);
            return;
        }

        LOGGER.debug(
                "Sonic wave targeted {} at distance {} blocks.",
                nearestTarget.m_20148_(),
                Math.sqrt(nearestDistanceSqr));

        // The wave always runs the full waveRange from the hit point, past the chosen target if
        // that target is closer.
        Vec3 end = start.m_82549_(direction.m_82490_(waveRange));

        // Box spanning start to end, widened by the half-width on every side, so that each entity
        // the clip test below can hit lies inside it.
        AABB searchBounds =
                new AABB(
                        Math.min(start.f_82479_, end.f_82479_),
                        Math.min(start.f_82480_, end.f_82480_),
                        Math.min(start.f_82481_, end.f_82481_),
                        Math.max(start.f_82479_, end.f_82479_),
                        Math.max(start.f_82480_, end.f_82480_),
                        Math.max(start.f_82481_, end.f_82481_))
                        .m_82400_(waveHalfWidth);

        // A set, so an entity that is both the direct hit and on the wave line is damaged only
        // once.
        Set<LivingEntity> targets =
                new HashSet<>();

        // The entity the arrow struck is included even when it lies off the wave line; the shooter
        // and dead entities are excluded, as in both searches.
        if (hitResult instanceof EntityHitResult directHit
                && directHit.m_82443_() instanceof LivingEntity directTarget
                && directTarget.m_6084_()
                && directTarget != arrow.m_19749_()) {
            targets.add(directTarget);
        }

        // Everything whose widened bounding box is crossed by the wave line gets hit.
        for (LivingEntity entity :
                level.m_45976_(
                        LivingEntity.class,
                        searchBounds)) {
            if (!entity.m_6084_()
                    || entity == arrow.m_19749_()) {
                continue;
            }

            if (entity.m_20191_()
                    .m_82400_(waveHalfWidth)
                    .m_82371_(start, end)
                    .isPresent()) {
                targets.add(entity);
            }
        }

        // One particle per whole block from the start, both ends included; with waveRange 8,
        // particles spawn at distances 0 through 8, nine in all.
        for (double distance = 0.0D;
             distance <= waveRange;
             distance += 1.0D) {

            Vec3 particlePosition = start.m_82549_(direction.m_82490_(distance));

            level.m_8767_(
                    ParticleTypes.f_235902_,
                    particlePosition.f_82479_,
                    particlePosition.f_82480_,
                    particlePosition.f_82481_,
                    1,
                    0.0D,
                    0.0D,
                    0.0D,
                    0.0D);
        }

        level.m_6263_(
                null,
                start.f_82479_,
                start.f_82480_,
                start.f_82481_,
                SoundEvents.f_215771_,
                SoundSource.PLAYERS,
                1.0F,
                1.0F);

        DamageSource damageSource =
                level.m_269111_().m_269285_(arrow);

        for (LivingEntity target : targets) {
            // Damage is per-level damage times the level capped at SONIC_WAVE_MAX_LEVEL; with 4.0
            // per level, level 5 and cap 3, each target takes 12.0. It is queued rather than
            // applied inside the impact event.
            ArrowDeferredDamageEvents.enqueue(level, target, damageSource, Config.SONIC_WAVE_DAMAGE_PER_LEVEL.get().floatValue() * Math.min(enchantmentLevel, Config.SONIC_WAVE_MAX_LEVEL.get()));
        }


    }

    /**
     * Only the two vanilla tables named above are changed, each with its own configured chance and
     * pool name.
     */
    @SubscribeEvent
    public static void onLootTableLoad(
            LootTableLoadEvent event) {

        ResourceLocation lootTable = event.getName();

        if (ANCIENT_CITY_LOOT.equals(lootTable)) {
            float chance =
                    Config.SONIC_WAVE_ANCIENT_CITY_CHANCE.get().floatValue();
            LOGGER.debug(
                    "Adding Sonic Wave book loot to ancient city table {} at {} chance.",
                    lootTable,
                    chance);
            addSonicWaveBookPool(event.getTable(), "arrow_enchantments_ancient_city_sonic_wave", chance);
        } else if (WARDEN_LOOT.equals(lootTable)) {
            float chance =
                    Config.SONIC_WAVE_WARDEN_CHANCE.get().floatValue();
            LOGGER.debug(
                    "Adding Sonic Wave book loot to Warden table {} at {} chance.",
                    lootTable,
                    chance);
            addSonicWaveBookPool(event.getTable(), "arrow_enchantments_warden_sonic_wave", chance);
        }
    }

    /**
     * A table that already holds a pool with this name is left unchanged, so loading the same
     * table object again cannot add a second pool.
     */
    private static void addSonicWaveBookPool(LootTable lootTable, String poolName, float chance) {
        if (lootTable.getPool(poolName) !=null) {
            LOGGER.debug("Sonic Wave loot pool {} already exists; skipping duplicate injection.", poolName);
            return;
        }

        // One roll, gated by the random-chance condition; the item's sonic-wave level is drawn
        // uniformly from 1 to SONIC_WAVE_MAX_LEVEL.
        lootTable.addPool(
                LootPool.m_79043_()
                        .name(poolName)
                        .m_79076_(
                                LootItem.m_79579_(Items.f_42517_)
                                        .m_79078_(
                                                new SetEnchantmentsFunction.Builder()
                                                        .m_165374_(
                                                                ModEnchantments.SONIC_WAVE.get(),
                                                                UniformGenerator.m_165780_(1.0F, Config.SONIC_WAVE_MAX_LEVEL.get()))))
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                        .m_79082_());
        LOGGER.debug("Registered Sonic Wave loot pool {} with chance {}.", poolName, chance);
    }



}
