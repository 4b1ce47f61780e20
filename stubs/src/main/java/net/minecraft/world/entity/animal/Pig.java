// Plain stand-in for Minecraft 1.20.1's Pig, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.animal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Pig extends Mob {
    public Pig(Level level) {
        super(EntityType.PIG, level);
    }
}
