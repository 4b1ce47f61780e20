// Plain stand-in for Minecraft 1.20.1's client Main (the game's start; here it plays one scripted shot), for running Arrow Enchantments here; not the game's code.
package net.minecraft.client.main;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private Main() {
    }

    /**
     * Unlike the game's start, the arguments here are <id>=<level> pairs put on the arrows; a
     * level must be 1 to 99, and anything else ends the run with status 2.
     */
    public static void main(String[] args) {
        ModLoader.load();
        ItemStack arrows = new ItemStack(Items.f_42412_, 16);
        for (String arg : args) {
            String[] parts = arg.split("=", 2);
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("arrow_enchantments", parts[0]));
            if (enchantment == null && (parts[0].equals("sharpness") || parts[0].equals("knockback"))) {
                enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(parts[0]));
            }
            if (enchantment == null || parts.length != 2 || !parts[1].matches("[1-9][0-9]?")) {
                System.err.println("Unknown enchantment or level: " + arg
                        + " (use <id>=<level> with one of the mod's twelve ids, sharpness or knockback)");
                System.exit(2);
            }
            arrows.m_41663_(enchantment, Integer.parseInt(parts[1]));
        }

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.m_150109_().add(arrows);
        level.m_7967_(player);
        Zombie zombie = new Zombie(level);
        zombie.m_6034_(0.0D, 0.0D, 10.0D);
        level.m_7967_(zombie);

        System.out.println("Player looses a bow at a zombie 10 blocks away with " + arrows);
        Items.BOW.m_5551_(new ItemStack(Items.BOW), level, player, BowItem.USE_DURATION - 20);
        for (int tick = 0; tick < 200 && level.getEntities().stream().anyMatch(Main::inFlight); tick++) {
            level.tick();
        }
        level.tick();

        System.out.printf("Zombie: health %.1f of 20.0, effects %s, motion %s%n",
                zombie.getHealth(), zombie.getActiveEffects(), zombie.m_20184_());
        print("Explosions", level.getExplosions().stream()
                .map(explosion -> "at " + explosion.getPosition() + " with power " + explosion.getRadius()).toList());
        print("Lightning bolts", level.getEntities().stream().filter(LightningBolt.class::isInstance)
                .map(bolt -> "at " + bolt.m_20182_()).toList());
        print("Arrows", level.getEntities().stream().filter(AbstractArrow.class::isInstance).map(arrow -> "at "
                + arrow.m_20182_() + (((AbstractArrow) arrow).isInGround() ? " in the ground" : " in flight")).toList());
    }

    private static void print(String title, List<String> lines) {
        System.out.println(title + ": " + lines.size());
        lines.forEach(line -> System.out.println("  " + line));
    }

    private static boolean inFlight(Entity entity) {
        return entity instanceof AbstractArrow arrow && !arrow.isInGround();
    }
}
