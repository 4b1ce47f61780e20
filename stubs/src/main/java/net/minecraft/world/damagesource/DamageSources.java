// Plain stand-in for Minecraft 1.20.1's DamageSources, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    public DamageSource m_269285_(Entity attacker) {
        return new DamageSource("sonic_boom", attacker, attacker);
    }

    public DamageSource arrow(AbstractArrow arrow, Entity owner) {
        return new DamageSource("arrow", arrow, owner);
    }

    public DamageSource lightningBolt() {
        return new DamageSource("lightningBolt", null, null);
    }

    public DamageSource explosion(Entity source) {
        return new DamageSource("explosion", source, source);
    }
}
