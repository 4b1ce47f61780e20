/*
 * Fans an arrow with the splitting enchantment into extra arrows as it enters a server level.
 * copySplittingEnchantment stores the level and a serialized copy of the ammunition on the arrow.
 * onArrowJoinLevel reads these back, builds each extra arrow from that ammunition and copies the
 * original's state and every arrow enchantment onto it. It then launches each extra arrow at a
 * random angle inside a cone around the original's flight direction. Handled flags on the original
 * and on each extra arrow keep the spawned arrows from splitting again.
 */
package org.hp.arrow_enchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowSplittingEvents {

    public static final String SPLITTING_LEVEL_KEY = "arrow_enchantments_splitting_level";

    private static final String AMMUNITION_KEY =
            "arrow_enchantments_splitting_ammunition";

    private static final String SPLITTING_HANDLED_KEY =
            "arrow_enchantments_splitting_handled";

    private ArrowSplittingEvents() {}

    /**
     * The ammunition stack is saved along with the level, because onArrowJoinLevel needs the arrow
     * item to create the extra arrows.
     */
    public static void copySplittingEnchantment(AbstractArrow arrow, ItemStack ammunition) {

        int level =
                ammunition.getEnchantmentLevel(ModEnchantments.SPLITTING.get());

        if (level > 0) {
            CompoundTag data = arrow.getPersistentData();
            data.m_128405_(SPLITTING_LEVEL_KEY, level);
            data.m_128365_(AMMUNITION_KEY, ammunition.m_41739_(new CompoundTag()));
        }
    }

    @SubscribeEvent
    public static void onArrowJoinLevel(EntityJoinLevelEvent event) {

        if (!(event.getEntity() instanceof AbstractArrow original)) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        CompoundTag data = original.getPersistentData();

        int splittingLevel = data.m_128451_(SPLITTING_LEVEL_KEY);
        if (splittingLevel <= 0) {
            return;
        }

        if (data.m_128471_(SPLITTING_HANDLED_KEY)) {
            return;
        }

        if (!data.m_128441_(AMMUNITION_KEY)) {
            return;
        }

        // The flag is set before the shooter and ammunition checks, so an arrow that fails them is
        // never retried.
        data.m_128379_(SPLITTING_HANDLED_KEY, true);

        if (!(original.m_19749_() instanceof LivingEntity shooter)) {
            return;
        }

        ItemStack ammunition =
                ItemStack.m_41712_(data.m_128469_(AMMUNITION_KEY));

        if (ammunition.m_41619_()
                || !(ammunition.m_41720_() instanceof ArrowItem arrowItem)) {
            return;
        }

        Vec3 velocity = original.m_20184_();

        double speed = velocity.m_82553_();

        // A near-motionless arrow has no direction to spread around.
        if (speed <= 1.0E-8D) {
            return;
        }

        Vec3 direction = velocity.m_82490_(1.0D / speed);

        // Pick a reference axis that is not parallel to the flight direction.
        Vec3 reference =
                Math.abs(direction.f_82480_) < 0.999D
                        ? new Vec3(0.0D, 1.0D, 0.0D)
                        : new Vec3(1.0D, 0.0D, 0.0D);

        // right and up are unit vectors perpendicular to the flight direction and to each other,
        // the axes of the spread disk.
        Vec3 right = direction.m_82537_(reference).m_82541_();

        Vec3 up = right.m_82537_(direction).m_82541_();

        int configuredLevel =
                Math.min(splittingLevel, Config.SPLITTING_MAX_LEVEL.get());

        // The level is capped first, then the per-shot total is capped; with level 3, level cap 2,
        // 2 arrows per level and a limit of 3, this gives min(4, 3) = 3 extra arrows.
        int extraArrowCount =
                Math.min(configuredLevel * Config.SPLITTING_ARROWS_PER_LEVEL.get(), Config.SPLITTING_MAX_EXTRA_ARROWS_PER_SHOT.get());

        double maxSpreadAngle =
                Math.toRadians(Config.SPLITTING_SPREAD_ANGLE_DEGREES.get());

        for (int index = 0; index < extraArrowCount; index++) {
            // Uniformly distributed offset inside the spread cone.
            double radius =
                    Math.sqrt(level.m_213780_().m_188500_())
                            * Math.tan(maxSpreadAngle);

            double angle =
                    level.m_213780_().m_188500_()
                            * Math.PI
                            * 2.0D;

            Vec3 splitDirection =
                    direction
                            .m_82549_(
                                    right.m_82490_(
                                            radius * Math.cos(angle)))
                            .m_82549_(
                                    up.m_82490_(
                                            radius * Math.sin(angle)))
                            .m_82541_();

            AbstractArrow splitArrow =
                    arrowItem.m_6394_(
                            level,
                            ammunition,
                            shooter);

            // The owner is copied from the original, so later owner checks see the same shooter.
            splitArrow.m_5602_(original.m_19749_());

            splitArrow.m_6034_(
                    original.m_20185_(),
                    original.m_20186_(),
                    original.m_20189_());

            // Several flight and combat properties are copied from the original before the
            // enchantment data.
            splitArrow.m_36781_(original.m_36789_());
            splitArrow.m_36735_(original.m_150123_());
            splitArrow.m_36762_(original.m_36792_());
            splitArrow.m_36767_(original.m_36796_());
            splitArrow.m_36793_(original.m_36795_());
            splitArrow.m_7311_(original.m_20094_());
            // An arrow that could be picked up becomes creative-only, so the extra arrows do not
            // give survival players more ammunition than was fired; other pickup modes carry over
            // unchanged.
            splitArrow.f_36705_ = original.f_36705_ == AbstractArrow.Pickup.ALLOWED
                    ? AbstractArrow.Pickup.CREATIVE_ONLY : original.f_36705_;

            ArrowExplosionEvents.copyExplosionEnchantment(
                    splitArrow,
                    ammunition);

            ArrowControlEvents.copyControlEnchantments(
                    splitArrow,
                    ammunition);

            ArrowKnockbackEvents.copyKnockbackEnchantment(
                    splitArrow,
                    ammunition);

            ArrowPotionEvents.copyPotionBinding(
                    splitArrow,
                    ammunition);

            ArrowSharpnessEvents.copySharpnessEnchantment(
                    splitArrow,
                    ammunition);

            ArrowSpeedEvents.copySpeedEnchantment(
                    splitArrow,
                    ammunition);

            ArrowSonicWaveEvents
                    .copySonicWaveEnchantment(
                            splitArrow,
                            ammunition);

            // The splitting level is copied too, so the handled flag below is what stops this
            // arrow from splitting again when it joins the level.
            copySplittingEnchantment(
                    splitArrow,
                    ammunition);

            ArrowThunderEvents.copyThunderEnchantment(
                    splitArrow,
                    ammunition);

            ArrowTrackingEvents.copyTrackingEnchantment(
                    splitArrow,
                    ammunition);

            splitArrow.getPersistentData()
                    .m_128379_(SPLITTING_HANDLED_KEY, true);

            // Each extra arrow is launched below at the original's measured speed, so it is marked
            // as already speed-applied.
            splitArrow.getPersistentData()
                    .m_128379_(ArrowSpeedEvents.SPEED_APPLIED_KEY, true);

            // Zero inaccuracy keeps each arrow on its chosen cone direction.
            splitArrow.m_6686_(
                    splitDirection.f_82479_,
                    splitDirection.f_82480_,
                    splitDirection.f_82481_,
                    (float) speed,
                    0.0F);

            level.m_7967_(splitArrow);
        }


    }
}
