// Plain stand-in for Minecraft 1.20.1's ServerPlayer, for running Arrow Enchantments here; not the game's code.
package net.minecraft.server.level;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
