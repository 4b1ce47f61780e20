/*
 * Fires enchanted arrows in the shared test world and checks their flight. It covers splitting
 * copies, speed, levitation, which targets tracking bends toward, the rule that the last enchanted
 * arrow is kept with its creative and Infinity exceptions, and crossbow shots carrying
 * enchantments.
 */
package org.hp.arrow_enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class FlightEnchantmentsTest extends GameTest {
    @Test
    void splittingAddsArrowsLikeTheOriginalThatDoNotSplitAgain() {
        // Two extra arrows per level; GameTest.configure restores the setting after the test.
        configure(Config.SPLITTING_ARROWS_PER_LEVEL, 2);
        ItemStack stack = arrows(2, ModEnchantments.SPLITTING.get(), 2);
        // The extra arrows must inherit this Explosion I, which is checked through their
        // persistent data below.
        stack.m_41663_(ModEnchantments.EXPLOSION.get(), 1);
        player.m_150109_().add(stack);
        fireCrossbow();

        // Splitting II gives 2 x 2, capped at max_extra_arrows_per_shot 3; the original joins after them
        List<AbstractArrow> arrows = arrowsInLevel();
        assertEquals(3 + 1, arrows.size());
        // With the original last, indices 0 to 2 hold the extras.
        AbstractArrow original = arrows.get(3);
        // the player's own arrow can be picked up again; the extra ones can't
        assertEquals(AbstractArrow.Pickup.ALLOWED, original.f_36705_);
        for (AbstractArrow split : arrows.subList(0, 3)) {
            assertEquals(0.0D, split.m_20182_().m_82557_(original.m_20182_()));
            assertEquals(original.m_20184_().m_82553_(), split.m_20184_().m_82553_(), 1.0E-5D);
            // The clamp matters because rounding can push the product slightly above 1, where
            // Math.acos returns NaN and an arrow sent exactly along the original would fail the 3
            // degree check.
            double angle = Math.acos(Math.min(1.0D, original.m_20184_().m_82541_().m_82526_(split.m_20184_().m_82541_())));
            assertTrue(Math.toDegrees(angle) <= 3.0D + 1.0E-4D, "spread " + Math.toDegrees(angle));
            assertTrue(split.m_36795_());
            assertEquals(original.m_36792_(), split.m_36792_());
            assertEquals(original.m_36789_(), split.m_36789_());
            assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, split.f_36705_);
            assertEquals(1, split.getPersistentData().m_128451_(ArrowExplosionEvents.EXPLOSION_LEVEL_KEY));
        }
    }

    @Test
    void speedRaisesTheLaunchSpeedOnceEvenForSplitArrows() {
        ItemStack stack = arrows(2, ModEnchantments.SPEED.get(), 2);
        stack.m_41663_(ModEnchantments.SPLITTING.get(), 1);
        List<AbstractArrow> arrows = shoot(stack);

        assertEquals(2, arrows.size());
        for (AbstractArrow arrow : arrows) {
            // Speed II gives 3.0 × (1 + 2 × 0.1) = 3.6 on both arrows, not raised a second time
            // for the split one.
            assertEquals(3.0D * (1.0D + 2 * 0.1D), arrow.m_20184_().m_82553_(), 1.0E-5D);
        }
    }

    @Test
    void levitationArrowFliesStraightWithoutGravity() {
        // Removing the zombie leaves the arrow nothing to hit during the ten ticks.
        zombie.discard();
        AbstractArrow arrow = shoot(arrows(2, ModEnchantments.LEVITATION.get(), 1)).get(0);
        double height = arrow.m_20186_();
        for (int tick = 0; tick < 10; tick++) {
            level.tick();
        }

        // Exact equality: the height must not drop at all over ten ticks.
        assertEquals(height, arrow.m_20186_());
        assertFalse(arrow.isInGround());
    }

    @Test
    void trackingBendsTowardAnEnemyButNotTowardOtherMobs() {
        // a plain arrow flies along x = 0 and passes this zombie by
        zombie.m_6034_(0.4D, 0.0D, 8.0D);
        shoot(arrows(2, ModEnchantments.TRACKING.get(), 2));
        tickUntilLanded();
        // Any damage shows the arrow bent 0.4 blocks sideways onto the zombie.
        assertTrue(zombie.getHealth() < 20.0F);

        // createWorld replaces level, player and zombie, so the second half starts fresh, with the
        // pig as the only target once the zombie is gone.
        createWorld();
        zombie.discard();
        Pig pig = spawn(new Pig(level), 0.6D, 8.0D);
        AbstractArrow arrow = shoot(arrows(2, ModEnchantments.TRACKING.get(), 2)).get(0);
        tickUntilLanded();
        assertEquals(20.0F, pig.getHealth());
        // The unbent arrow keeps the straight x = 0 path beside the pig at 0.6.
        assertEquals(0.0D, arrow.m_20185_());
    }

    @Test
    void lastEnchantedArrowIsKeptFromBowAndCrossbow() {
        ItemStack single = arrows(1, ModEnchantments.SPEED.get(), 1);
        // A single enchanted arrow is refused: nothing is fired, the stack keeps its count and the
        // player gets this message.
        assertEquals(List.of(), shoot(single));
        assertEquals(1, single.m_41613_());
        assertEquals("Your last enchanted arrow is kept: it takes at least two to shoot", player.getLastMessage().getString());

        ItemStack crossbow = new ItemStack(Items.CROSSBOW);
        // Loading a crossbow is refused the same way: it stays uncharged and the arrow stays in
        // the stack.
        Items.CROSSBOW.m_5551_(crossbow, level, player, 0);
        assertFalse(CrossbowItem.isCharged(crossbow));
        assertEquals(1, single.m_41613_());

        ItemStack tipped = new ItemStack(Items.TIPPED_ARROW);
        tipped.m_41663_(ModEnchantments.SPEED.get(), 1);
        // Emptying the single stack leaves one enchanted tipped arrow as the only ammunition, and
        // even an Infinity bow refuses it.
        single.setCount(0);
        player.m_150109_().add(tipped);
        ItemStack infinityBow = new ItemStack(Items.BOW);
        infinityBow.m_41663_(Enchantments.INFINITY_ARROWS, 1);
        assertEquals(List.of(), loose(infinityBow));
    }

    @Test
    void enchantedArrowsShootFromAPairInCreativeOrFromAnInfinityBow() {
        ItemStack pair = arrows(2, ModEnchantments.SPEED.get(), 1);
        // Of a pair, one arrow flies and one stays.
        assertEquals(1, shoot(pair).size());
        assertEquals(1, pair.m_41613_());

        createWorld();
        // With this ability flag set, a lone enchanted arrow fires without being used up.
        player.m_150110_().f_35937_ = true;
        ItemStack creative = arrows(1, ModEnchantments.SPEED.get(), 1);
        assertEquals(1, shoot(creative).size());
        assertEquals(1, creative.m_41613_());

        createWorld();
        ItemStack infinityBow = new ItemStack(Items.BOW);
        infinityBow.m_41663_(Enchantments.INFINITY_ARROWS, 1);
        ItemStack single = arrows(1, ModEnchantments.SPEED.get(), 1);
        player.m_150109_().add(single);
        // Infinity lets the lone plain enchanted arrow fire with its count left at 1, unlike the
        // tipped arrow in the test above.
        assertEquals(1, loose(infinityBow).size());
        assertEquals(1, single.m_41613_());
    }

    @Test
    void crossbowShotCarriesTheArrowsEnchantments() {
        player.m_150109_().add(arrows(2, ModEnchantments.EXPLOSION.get(), 1));
        fireCrossbow();
        tickUntilLanded();

        assertTrue(arrowsInLevel().isEmpty());
        // The explosion arrow leaves the level after one explosion, which shows the crossbow
        // passed its enchantment on.
        assertEquals(1, level.getExplosions().size());
    }
}
