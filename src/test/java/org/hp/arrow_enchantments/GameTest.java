/*
 * Shared fixture for the gameplay tests. The mod loads once per test class, and each test gets a
 * new level with a player at the origin and a zombie at z = 10. Helpers put stacks in the player's
 * inventory, shoot them from a bow or crossbow, list the arrows now in the level and tick until
 * they land. configure changes a config value for one test, and the after-each hook puts the
 * recorded value back.
 */
package org.hp.arrow_enchantments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** A stand-in world as the loader leaves it: a player at the origin facing +z and a zombie 10 blocks ahead. */
abstract class GameTest {
    /**
     * Replaced by createWorld, which some tests also call partway through for a fresh world.
     */
    ServerLevel level;
    ServerPlayer player;
    Zombie zombie;
    /**
     * Undo actions gathered by configure. JUnit builds a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<Runnable> restoreConfig = new ArrayList<>();

    @BeforeAll
    static void loadMod() {
        // Static because @BeforeAll requires it under the per-method lifecycle. Loading registers
        // the content and config that every test uses.
        ModLoader.load();
    }

    @BeforeEach
    void createWorld() {
        level = new ServerLevel();
        player = spawn(new ServerPlayer(level), 0.0D, 0.0D);
        zombie = spawn(new Zombie(level), 0.0D, 10.0D);
    }

    <T extends Entity> T spawn(T entity, double x, double z) {
        entity.m_6034_(x, 0.0D, z);
        level.m_7967_(entity);
        return entity;
    }

    @AfterEach
    void restoreConfig() {
        restoreConfig.forEach(Runnable::run);
    }

    <T extends Comparable<T>> void configure(ForgeConfigSpec.ConfigValue<T> value, T setting) {
        T original = value.get();
        // Captured before the new value is set, so the restore puts back the value in force when
        // configure was called.
        restoreConfig.add(() -> value.set(original));
        value.set(setting);
    }

    static ItemStack arrows(int count, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(Items.f_42412_, count);
        stack.m_41663_(enchantment, level);
        return stack;
    }

    /** Puts the stack in the inventory, looses a fully drawn bow and returns the arrows in the level. */
    List<AbstractArrow> shoot(ItemStack arrows) {
        player.m_150109_().add(arrows);
        return loose(new ItemStack(Items.BOW));
    }

    List<AbstractArrow> loose(ItemStack bow) {
        // Passing USE_DURATION - 20 as the time left means 20 ticks of drawing.
        Items.BOW.m_5551_(bow, level, player, BowItem.USE_DURATION - 20);
        return arrowsInLevel();
    }

    /** Loads the crossbow from the inventory and fires it. */
    void fireCrossbow() {
        ItemStack crossbow = new ItemStack(Items.CROSSBOW);
        Items.CROSSBOW.m_5551_(crossbow, level, player, 0);
        CrossbowItem.performShooting(level, player, crossbow, 3.15F);
    }

    List<AbstractArrow> arrowsInLevel() {
        // Recomputed on each call, so it reflects arrows added or removed since the last call.
        return level.getEntities().stream().filter(AbstractArrow.class::isInstance).map(AbstractArrow.class::cast).toList();
    }

    void tickUntilLanded() {
        // Stops once no arrow is still flying, or after 100 ticks so an arrow that never lands
        // cannot stall the test. With no arrows at all, it does not tick.
        for (int tick = 0; tick < 100 && arrowsInLevel().stream().anyMatch(arrow -> !arrow.isInGround()); tick++) {
            level.tick();
        }
    }

    /** The damage a plain arrow from the same shot deals to the zombie. */
    float plainArrowDamage() {
        // A separate world with its own player and zombie, so the caller's level is untouched.
        // Config values set through configure still apply, since they are shared.
        GameTest plain = new GameTest() {
        };
        plain.createWorld();
        plain.shoot(new ItemStack(Items.f_42412_, 2));
        plain.tickUntilLanded();
        // The zombie starts at 20 health, so the loss is the plain hit's damage.
        return 20.0F - plain.zombie.getHealth();
    }
}
