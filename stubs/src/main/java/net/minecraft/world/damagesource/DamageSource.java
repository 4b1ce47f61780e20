// Plain stand-in for Minecraft 1.20.1's DamageSource, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.Entity;

public record DamageSource(String getMsgId, Entity getDirectEntity, Entity getEntity) {
}
