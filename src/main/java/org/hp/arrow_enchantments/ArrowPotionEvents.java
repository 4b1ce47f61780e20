/*
 * Lets arrows enchanted with Potion Arrow carry a bound potion and apply its effects to the living
 * entity they hit. copyPotionBinding copies the compound stored under
 * PotionArrowEnchantment.BOUND_POTION_KEY from the ammunition into the arrow's persistent data.
 * onProjectileImpact rebuilds a potion stack from that compound and applies the base effects with
 * durations scaled by config, plus the custom effects as stored.
 */
package org.hp.arrow_enchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowPotionEvents {
    /**
     * This key lives on the arrow entity and is separate from the item-side BOUND_POTION_KEY.
     */
    private static final String PROJECTILE_POTION_KEY = "arrow_enchantments_bound_potion_payload";

    private ArrowPotionEvents() {
    }

    public static void copyPotionBinding(AbstractArrow arrow, ItemStack ammunition) {
        if (ammunition.getEnchantmentLevel(ModEnchantments.POTION_ARROW.get()) <= 0) {
            return;
        }

        // Both the enchantment and a compound-typed bound entry are required; if either is
        // missing, the arrow gets no payload.
        CompoundTag arrowTag = ammunition.m_41783_();
        // 10 is the compound tag type id
        if (arrowTag == null || !arrowTag.m_128425_(PotionArrowEnchantment.BOUND_POTION_KEY, 10)) {
            return;
        }

        arrow.getPersistentData().m_128365_(PROJECTILE_POTION_KEY,
                arrowTag.m_128469_(PotionArrowEnchantment.BOUND_POTION_KEY).m_6426_());
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // Impacts that were canceled, that skip the entity, or that stop without damage apply no
        // potion.
        if (event.isCanceled()
                || event.getImpactResult() == ProjectileImpactEvent.ImpactResult.SKIP_ENTITY
                || event.getImpactResult() == ProjectileImpactEvent.ImpactResult.STOP_AT_CURRENT_NO_DAMAGE) {
            return;
        }

        if (!(event.getProjectile() instanceof AbstractArrow arrow) || arrow.m_9236_().f_46443_) {
            return;
        }

        // The arrow's m_19749_ entity is excluded, so it gets no effects from its own arrow.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hitResult)
                || !(hitResult.m_82443_() instanceof LivingEntity target)
                || !target.m_6084_() || target == arrow.m_19749_()) {
            return;
        }

        CompoundTag arrowData = arrow.getPersistentData();
        if (!arrowData.m_128425_(PROJECTILE_POTION_KEY, 10)) {
            return;
        }

        // The stack is rebuilt from the stored compound, and empty stacks or non-potion items are
        // ignored.
        ItemStack potionStack = ItemStack.m_41712_(arrowData.m_128469_(PROJECTILE_POTION_KEY));
        if (potionStack.m_41619_() || !(potionStack.m_41720_() instanceof PotionItem)) {
            return;
        }

        Entity effectSource = arrow.m_150173_();
        double effectDurationMultiplier = Config.POTION_EFFECT_DURATION_MULTIPLIER.get();

        // Base potion effects are scaled by the configured multiplier; custom effects are applied unchanged
        for (MobEffectInstance effect : PotionUtils.m_43579_(potionStack).m_43488_()) {
            // A multiplier of zero or less skips every base effect, but the custom-effects loop
            // below still runs.
            if (effectDurationMultiplier <= 0.0D) {
                continue;
            }

            // Each duration is scaled and floored at 1 tick: 3600 * 0.5 gives 1800, while 10 *
            // 0.05 = 0.5 truncates to 0 and becomes 1. The amplifier and the two remaining flags
            // are carried over.
            int duration = Math.max(effect.m_267696_(value -> Math.max((int) (value * effectDurationMultiplier), 1)), 1);
            target.m_147207_(new MobEffectInstance(effect.m_19544_(), duration, effect.m_19564_(),
                    effect.m_19571_(), effect.m_19572_()), effectSource);
        }

        // Custom effects are copied without scaling.
        for (MobEffectInstance effect : PotionUtils.m_43571_(potionStack)) {
            target.m_147207_(new MobEffectInstance(effect), effectSource);
        }
    }
}
