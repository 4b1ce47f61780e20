// Plain stand-in for Minecraft 1.20.1's Entity, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public int f_19797_;
    public int f_19802_;
    public boolean f_19812_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private boolean noGravity;
    private boolean removed;
    private int remainingFireTicks;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 getEyePosition() {
        return position.add(0.0D, type.height * 0.85D, 0.0D);
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public AABB m_20191_() {
        double half = type.width / 2.0D;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height, m_20189_() + half);
    }

    public double m_20238_(Vec3 point) {
        return position.m_82557_(point);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    /**
     * Always false in this stub; the game's Entity compares scoreboard teams.
     */
    public boolean m_7307_(Entity other) {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Sets 160 fire ticks and deals damage unconditionally, unlike the game's Entity, which adds
     * to existing fire and spares fire-immune entities the damage.
     */
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        m_7311_(160);
        m_6469_(level.m_269111_().lightningBolt(), 5.0F);
    }

    /**
     * Only counts ticks and lowers f_19802_; the game's tick also runs movement, fire and other
     * per-tick updates.
     */
    public void m_8119_() {
        f_19797_++;
        if (f_19802_ > 0) {
            f_19802_--;
        }
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
