/*
 * Shoots arrows with impact enchantments at the fixture's zombie and checks what the hit does:
 * explosions, sonic waves, potion effects, pull, mark, frost, thunder, Sharpness and Knockback.
 * Several tests call plainArrowDamage first to separate the arrow's own hit from the enchantment's
 * damage.
 */
package org.hp.arrow_enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

import org.junit.jupiter.api.Test;

class ImpactEnchantmentsTest extends GameTest {
    @Test
    void explosionDamagesLivingEntitiesInItsRadiusOncePerArrow() {
        // One zombie stands inside the explosion's 1.0 radius and one 3 blocks out.
        Zombie near = spawn(new Zombie(level), 0.5D, 10.0D);
        Zombie far = spawn(new Zombie(level), 3.0D, 10.0D);
        AbstractArrow arrow = shoot(arrows(2, ModEnchantments.EXPLOSION.get(), 5)).get(0);
        tickUntilLanded();

        assertEquals(1, level.getExplosions().size());
        assertEquals(1.0F, level.getExplosions().get(0).getRadius());
        // level 5 counts as the max level 3: 2 x 3; the arrow's own hit falls in the invulnerability frames
        assertEquals(14.0F, zombie.getHealth());
        assertEquals(14.0F, near.getHealth());
        assertEquals(20.0F, far.getHealth());

        // Zeroes f_19802_ on near and then posts a second impact for the same arrow. The unchanged
        // explosion count and health show that an arrow explodes only once.
        near.f_19802_ = 0;
        MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(arrow, new EntityHitResult(near, near.m_20182_())));
        assertEquals(1, level.getExplosions().size());
        assertEquals(14.0F, near.getHealth());
    }

    @Test
    void sonicWaveHitsAlongTheLineTowardTheNearestTargetAtTheEndOfTheTick() {
        // behind sits one block past the target on the arrow's line, and aside sits three blocks
        // off it.
        Zombie behind = spawn(new Zombie(level), 0.0D, 11.0D);
        Zombie aside = spawn(new Zombie(level), 3.0D, 10.0D);
        // Measured in a separate world before shooting, so it does not disturb this level.
        float arrowDamage = plainArrowDamage();
        shoot(arrows(2, ModEnchantments.SONIC_WAVE.get(), 1));
        tickUntilLanded();

        // the wave's damage comes after the arrow's own hit instead of falling in its invulnerability frames
        assertEquals(20.0F - arrowDamage - 5.0F, zombie.getHealth());
        // 20 - 5 = 15: behind takes only the wave's 5, aside takes nothing, and a single sound
        // plays for the wave.
        assertEquals(15.0F, behind.getHealth());
        assertEquals(20.0F, aside.getHealth());
        assertEquals(1, level.getSounds().size());
    }

    @Test
    void sonicWaveWithNoLivingTargetInRangeDoesNothing() {
        // Moving the zombie to z = 40 and pitching the player down makes the arrow hit the ground
        // with no living target in range.
        zombie.m_6034_(0.0D, 0.0D, 40.0D);
        player.setXRot(30.0F);
        shoot(arrows(2, ModEnchantments.SONIC_WAVE.get(), 2));
        tickUntilLanded();

        assertTrue(arrowsInLevel().get(0).isInGround());
        // No particles and full health show the wave never fired.
        assertEquals(List.of(), level.getParticles());
        assertEquals(20.0F, zombie.getHealth());
    }

    @Test
    void potionArrowGivesTheTargetScaledPotionEffectsAndCustomEffectsUnchanged() {
        // The potion carries base Swiftness plus a custom Poison of 100 ticks at amplifier 1, so
        // both kinds of effect are tested.
        ItemStack potion = PotionUtils.setCustomEffects(PotionUtils.setPotion(new ItemStack(Items.POTION), Potions.SWIFTNESS),
                List.of(new MobEffectInstance(MobEffects.POISON, 100, 1)));
        CraftingMenu menu = new CraftingMenu(player, 2, 2);
        menu.craftSlots.m_6836_(0, new ItemStack(Items.f_42412_));
        menu.craftSlots.m_6836_(1, potion);
        ItemStack bound = menu.slotsChanged();
        // Three arrows, so the stack still holds two for the second shot, since a lone enchanted
        // arrow is kept rather than shot.
        bound.setCount(3);
        shoot(bound);
        tickUntilLanded();

        // Swiftness is expected at 3600 / 8 = 450 ticks, while the custom Poison keeps its 100
        // ticks and amplifier 1.
        assertEquals(3600 / 8, zombie.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
        assertEquals(100, zombie.getEffect(MobEffects.POISON).getDuration());
        assertEquals(1, zombie.getEffect(MobEffects.POISON).m_19564_());

        // A multiplier this small scales the duration below one tick; the expected 1 shows it is
        // held to at least one tick.
        configure(Config.POTION_EFFECT_DURATION_MULTIPLIER, 0.0001D);
        zombie.discard();
        // A fresh zombie sheds the effects from the first shot.
        zombie = spawn(new Zombie(level), 0.0D, 10.0D);
        shoot(bound);
        tickUntilLanded();
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
    }

    @Test
    void pullMarkAndFrostActOnTheTarget() {
        // Sets a base of 0.5 on f_22278_, the knockback resistance that the comment below relies
        // on.
        zombie.getAttribute(Attributes.f_22278_).setBaseValue(0.5D);
        ItemStack stack = arrows(2, ModEnchantments.PULL.get(), 5);
        stack.m_41663_(ModEnchantments.MARK.get(), 1);
        stack.m_41663_(ModEnchantments.FROST.get(), 2);
        shoot(stack);
        tickUntilLanded();

        // Pull V counts as the max level 2, halved by the knockback resistance; toward the impact point
        Vec3 motion = zombie.m_20184_();
        // 0.45 × 2 × 0.5 = 0.45 as the length of the motion.
        assertEquals(0.45D * 2 * 0.5D, motion.m_82553_(), 1.0E-9D);
        // Negative z points back toward the player, who stands at z = 0.
        assertTrue(motion.f_82481_ < 0.0D);
        assertEquals(10 * 20, zombie.getEffect(MobEffects.f_19619_).getDuration());
        assertEquals(2 * 4 * 20, zombie.getEffect(MobEffects.f_19597_).getDuration());
        assertEquals(0, zombie.getEffect(MobEffects.f_19597_).m_19564_());
    }

    @Test
    void thunderStrikesNearbyEnemiesWithDeferredLightningDamage() {
        // other stands 3 blocks to one side and the pig 3 blocks to the other, so the test can
        // show that only enemies are struck.
        Zombie other = spawn(new Zombie(level), 3.0D, 10.0D);
        Pig pig = spawn(new Pig(level), -3.0D, 10.0D);
        float arrowDamage = plainArrowDamage();
        shoot(arrows(2, ModEnchantments.THUNDER.get(), 2));
        tickUntilLanded();

        List<LightningBolt> bolts = level.getEntities().stream()
                .filter(LightningBolt.class::isInstance).map(LightningBolt.class::cast).toList();
        // Two bolts, one for the target and one for other; the pig gets none.
        assertEquals(2, bolts.size());
        // The bolts are visual only and caused by the player; the 5.0 lightning damage below is
        // applied separately.
        assertTrue(bolts.stream().allMatch(bolt -> bolt.isVisualOnly() && bolt.getCause() == player));
        // the arrow's invulnerability frames are cleared before the lightning damage at the end of the tick
        assertEquals(20.0F - arrowDamage - 5.0F, zombie.getHealth());
        assertEquals(15.0F, other.getHealth());
        assertEquals(20.0F, pig.getHealth());
    }

    @Test
    void sharpnessAddsItsConfiguredBonusToTheArrowDamage() {
        // Doubles the Sharpness bonus for this test only.
        configure(Config.SHARPNESS_DAMAGE_MULTIPLIER, 2.0D);
        float arrowDamage = plainArrowDamage();
        shoot(arrows(2, Enchantments.f_44977_, 3));
        tickUntilLanded();

        // Sharpness III gives 1 + 0.5 x 2, doubled
        assertEquals(20.0F - arrowDamage - 4.0F, zombie.getHealth());
    }

    @Test
    void knockbackPushesTheTargetAndRestoresTheArrowsOwnKnockback() {
        configure(Config.KNOCKBACK_LEVEL_MULTIPLIER, 1.5D);
        AbstractArrow arrow = shoot(arrows(2, Enchantments.f_44980_, 2)).get(0);
        tickUntilLanded();

        // Knockback II scaled by 1.5 acts as knockback 3 along the flight
        assertEquals(3 * 0.6D, zombie.m_20184_().f_82481_, 1.0E-9D);
        // After the push, the arrow's m_150123_ value is back to 0.
        assertEquals(0, arrow.m_150123_());
    }
}
