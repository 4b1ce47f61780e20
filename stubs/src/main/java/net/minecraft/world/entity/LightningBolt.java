// Plain stand-in for Minecraft 1.20.1's LightningBolt, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;
    private ServerPlayer cause;

    public LightningBolt(Level level) {
        super(EntityType.f_20465_, level);
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    public boolean isVisualOnly() {
        return visualOnly;
    }

    public void m_20879_(ServerPlayer cause) {
        this.cause = cause;
    }

    public ServerPlayer getCause() {
        return cause;
    }
}
