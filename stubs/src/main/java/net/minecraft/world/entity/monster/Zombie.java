// Plain stand-in for Minecraft 1.20.1's Zombie, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Zombie extends Mob implements Enemy {
    public Zombie(Level level) {
        super(EntityType.ZOMBIE, level);
    }
}
