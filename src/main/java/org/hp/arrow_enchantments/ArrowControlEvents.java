/*
 * Copies the mod's pull, mark and frost enchantment levels from the ammunition onto the fired
 * arrow's persistent data, then reads them back when the arrow hits and applies the effects to the
 * living target. copyControlEnchantments has to run on the arrow before impact, because
 * onProjectileImpact only sees the levels it wrote. Only nonzero levels are written, so
 * unenchanted arrows gain no entries.
 */
package org.hp.arrow_enchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowControlEvents {
    /**
     * Each key is written by copyControlEnchantments and read back in onProjectileImpact, so both
     * sides must use the same string.
     */
    public static final String PULL_LEVEL_KEY = "arrow_enchantments_pull_level";
    public static final String MARK_LEVEL_KEY = "arrow_enchantments_mark_level";
    public static final String FROST_LEVEL_KEY = "arrow_enchantments_frost_level";

    private ArrowControlEvents() {
    }

    /**
     * Reads each level from the ammunition stack. A zero level writes nothing, which leaves any
     * value already on the arrow in place.
     */
    public static void copyControlEnchantments(AbstractArrow arrow, ItemStack ammunition) {
        int pullLevel = ammunition.getEnchantmentLevel(ModEnchantments.PULL.get());
        int markLevel = ammunition.getEnchantmentLevel(ModEnchantments.MARK.get());
        int frostLevel = ammunition.getEnchantmentLevel(ModEnchantments.FROST.get());

        if (pullLevel > 0) {
            arrow.getPersistentData().m_128405_(PULL_LEVEL_KEY, pullLevel);
        }

        if (markLevel > 0) {
            arrow.getPersistentData().m_128405_(MARK_LEVEL_KEY, markLevel);
        }

        if (frostLevel > 0) {
            arrow.getPersistentData().m_128405_(FROST_LEVEL_KEY, frostLevel);
        }
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // Returns early for non-arrow projectiles, when the level's f_46443_ flag is set, when
        // another handler canceled the impact, or when the impact was set to skip the entity, so
        // effects apply only to impacts that go through.
        if (!(event.getProjectile() instanceof AbstractArrow arrow) || arrow.m_9236_().f_46443_ || event.isCanceled()
                || event.getImpactResult() == ProjectileImpactEvent.ImpactResult.SKIP_ENTITY) {
            return;
        }

        // Only entity hits on a LivingEntity that passes m_6084_ continue; block hits return here.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hitResult)
                || !(hitResult.m_82443_() instanceof LivingEntity target)
                || !target.m_6084_()) {
            return;
        }

        CompoundTag data = arrow.getPersistentData();
        // Stored levels are clamped when read, so lowering PULL_MAX_LEVEL or FROST_MAX_LEVEL also
        // limits arrows that already carry higher levels. Mark is capped at 1 because its effect
        // has no level scaling.
        int pullLevel = Math.min(data.m_128451_(PULL_LEVEL_KEY), Config.PULL_MAX_LEVEL.get());
        int markLevel = Math.min(data.m_128451_(MARK_LEVEL_KEY), 1);
        int frostLevel = Math.min(data.m_128451_(FROST_LEVEL_KEY), Config.FROST_MAX_LEVEL.get());

        if (pullLevel > 0) {
            applyPull(arrow, target, hitResult.m_82450_(), pullLevel);
        }

        if (markLevel > 0) {
            // The duration is converted from seconds to ticks at 20 per second, so 10 seconds
            // gives 200 ticks.
            target.m_147207_(new MobEffectInstance(MobEffects.f_19619_, Config.MARK_DURATION_SECONDS.get() * 20),
                    arrow.m_19749_());
        }

        if (frostLevel > 0) {
            // Frost duration grows linearly with level while the amplifier stays fixed: 3 seconds
            // per level at level 2 gives 3 * 20 * 2 = 120 ticks.
            target.m_147207_(new MobEffectInstance(MobEffects.f_19597_,
                    Config.FROST_DURATION_SECONDS_PER_LEVEL.get() * 20 * frostLevel,
                    Config.FROST_AMPLIFIER.get()), arrow.m_19749_());
        }
    }

    /**
     * Pushes the target by an impulse whose direction comes from the impact point and the center
     * of the target's bounding box, scaled by the configured strength, the level and the target's
     * resistance.
     */
    private static void applyPull(AbstractArrow arrow, LivingEntity target, Vec3 impactLocation, int level) {
        Vec3 targetCenter = target.m_20191_().m_82399_();
        Vec3 pullDirection = impactLocation.m_82546_(targetCenter);
        if (pullDirection.m_82556_() <= 1.0E-8) {
            // Impact point sits at the target's center: pull back along the arrow's flight path instead
            Vec3 arrowVelocity = arrow.m_20184_();
            // A near-zero velocity leaves no direction to use, so no pull is applied.
            if (arrowVelocity.m_82556_() <= 1.0E-8) {
                return;
            }
            pullDirection = arrowVelocity.m_82541_().m_82490_(-1.0);
        }

        // Resistance is one minus the f_22278_ attribute, floored at 0. An attribute of 0.25
        // leaves 0.75, and a value of 1.0 or more cancels the pull.
        double resistance = Math.max(0.0, 1.0 - target.m_21133_(Attributes.f_22278_));
        // The impulse length is PULL_STRENGTH_PER_LEVEL * level * resistance along the normalized
        // direction, for example 0.5 * 2 * 0.75 = 0.75.
        Vec3 impulse = pullDirection.m_82541_().m_82490_(Config.PULL_STRENGTH_PER_LEVEL.get() * level * resistance);
        target.m_5997_(impulse.f_82479_, impulse.f_82480_, impulse.f_82481_);
    }
}
