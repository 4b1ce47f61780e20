// Plain stand-in for Minecraft 1.20.1's MobEffectInstance, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.effect;
import java.util.function.IntUnaryOperator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
    }

    public static MobEffectInstance load(CompoundTag tag) {
        return new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(tag.getString("id"))),
                tag.m_128451_("Duration"), tag.m_128451_("Amplifier"), tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"));
    }

    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", ForgeRegistries.MOB_EFFECTS.getKey(effect).toString());
        tag.m_128405_("Duration", duration);
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        return tag;
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    public boolean m_19571_() {
        return ambient;
    }

    public boolean m_19572_() {
        return visible;
    }

    /**
     * The mapper runs on any duration here; the game's version leaves infinite and zero durations
     * unchanged.
     */
    public int m_267696_(IntUnaryOperator mapper) {
        return mapper.applyAsInt(duration);
    }

    @Override
    public String toString() {
        return effect + " " + (amplifier + 1) + " for " + duration + " ticks";
    }
}
