// Plain stand-in for Minecraft 1.20.1's AbstractArrow, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.projectile;
import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0D;
    private int knockback;
    private boolean critArrow;
    private boolean shotFromCrossbow;
    private byte pierceLevel;

    protected AbstractArrow(EntityType<?> type, Level level, LivingEntity shooter) {
        super(type, level);
        m_5602_(shooter);
        Vec3 eye = shooter.getEyePosition();
        m_6034_(eye.f_82479_, eye.f_82480_ - 0.1D, eye.f_82481_);
        if (shooter instanceof Player) {
            f_36705_ = Pickup.ALLOWED;
        }
    }

    public boolean isInGround() {
        return f_36703_;
    }

    public double m_36789_() {
        return baseDamage;
    }

    public void m_36781_(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public int m_150123_() {
        return knockback;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    public boolean m_36792_() {
        return critArrow;
    }

    public void m_36762_(boolean critArrow) {
        this.critArrow = critArrow;
    }

    public byte m_36796_() {
        return pierceLevel;
    }

    public void m_36767_(byte pierceLevel) {
        this.pierceLevel = pierceLevel;
    }

    public boolean m_36795_() {
        return shotFromCrossbow;
    }

    public void m_36793_(boolean shotFromCrossbow) {
        this.shotFromCrossbow = shotFromCrossbow;
    }

    public boolean m_36797_() {
        return false;
    }

    public Entity m_150173_() {
        return m_19749_() != null ? m_19749_() : this;
    }

    @Override
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        // Ignores inaccuracy and only normalises and scales the direction, whereas the game adds
        // random spread.
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) {
            return;
        }
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        HitResult hit = null;
        for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, new AABB(from, to).m_82400_(1.0D))) {
            Optional<Vec3> point = entity.m_20191_().m_82371_(from, to);
            if (entity != m_19749_() && entity.m_6084_() && point.isPresent()
                    && (hit == null || point.get().m_82557_(from) < hit.m_82450_().m_82557_(from))) {
                hit = new EntityHitResult(entity, point.get());
            }
        }
        // Only the plane y = 0 counts as ground in this stub; the game traces real blocks.
        if (hit == null && to.f_82480_ <= 0.0D) {
            hit = new BlockHitResult(from.m_82549_(to.m_82546_(from).m_82490_(from.f_82480_ / (from.f_82480_ - to.f_82480_))));
        }
        if (hit != null && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) {
            m_6034_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
            if (hit instanceof EntityHitResult entityHit) {
                m_5790_(entityHit);
            } else {
                f_36703_ = true;
                m_20256_(Vec3.ZERO);
            }
            return;
        }
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        Vec3 motion = m_20184_().m_82490_(0.99D);
        m_20256_(isNoGravity() ? motion : motion.add(0.0D, -0.05D, 0.0D));
    }

    protected void m_5790_(EntityHitResult hitResult) {
        Entity target = hitResult.m_82443_();
        // In this stub crit arrows get no random bonus and the pierce level is never used, so the
        // arrow is discarded on its first hit, unlike the game.
        float damage = (float) Math.ceil(m_20184_().m_82553_() * baseDamage);
        if (target.m_6469_(m_9236_().m_269111_().arrow(this, m_19749_()), damage)
                && knockback > 0 && target instanceof LivingEntity living) {
            Vec3 push = new Vec3(m_20184_().f_82479_, 0.0D, m_20184_().f_82481_).m_82541_()
                    .m_82490_(knockback * 0.6D * Math.max(0.0D, 1.0D - living.m_21133_(Attributes.f_22278_)));
            // The push has no vertical part, whereas the game also lifts the target by 0.1.
            living.m_5997_(push.f_82479_, 0.0D, push.f_82481_);
        }
        discard();
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
