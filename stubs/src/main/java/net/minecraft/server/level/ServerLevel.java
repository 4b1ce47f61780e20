// Plain stand-in for Minecraft 1.20.1's ServerLevel, for running Arrow Enchantments here; not the game's code.
package net.minecraft.server.level;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<ParticleOptions> particles = new ArrayList<>();
    private final List<SoundEvent> sounds = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(type);
        // Returns the requested count, whereas the game's ServerLevel returns how many players
        // were sent the particles.
        return count;
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public List<ParticleOptions> getParticles() {
        return particles;
    }

    public List<SoundEvent> getSounds() {
        return sounds;
    }
}
