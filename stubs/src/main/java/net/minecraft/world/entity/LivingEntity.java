// Plain stand-in for Minecraft 1.20.1's LivingEntity, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health = 20.0F;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    public boolean m_6084_() {
        return !isRemoved() && health > 0.0F;
    }

    public boolean m_5833_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Refuses every hit while f_19802_ is above zero and then sets it to 10, whereas the game
        // sets 20 and, early in that window, still applies damage beyond the last hit's.
        if (!m_6084_() || f_19802_ > 0) {
            return false;
        }
        health = Math.max(0.0F, health - amount);
        f_19802_ = 10;
        return true;
    }

    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double m_21133_(Attribute attribute) {
        return getAttribute(attribute).getValue();
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(m_20184_().add(x, y, z));
        f_19812_ = true;
    }
}
