/*
 * Queues damage and lightning strikes per server level and delivers them at the end of that
 * level's tick instead of inside the calling code. enqueue and enqueueLightning append to a list
 * keyed by the level instance. onLevelTick removes the whole list before walking it, so each entry
 * runs once, and anything queued while it runs waits for the next tick.
 */
package org.hp.arrow_enchantments;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arrow_enchantments", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArrowDeferredDamageEvents {
    /**
     * Keyed by object identity rather than equals, so each ServerLevel instance gets its own
     * queue. A list exists only from the first enqueue until the next drain.
     */
    private static final Map<ServerLevel, List<PendingDamage>> PENDING_DAMAGE = new IdentityHashMap<>();

    private ArrowDeferredDamageEvents() {
    }

    /**
     * The source and amount are stored now and applied at the end of the level's tick.
     */
    public static void enqueue(ServerLevel level, LivingEntity target, DamageSource damageSource, float amount) {
        PENDING_DAMAGE.computeIfAbsent(level, ignored -> new ArrayList<>())
                .add(new PendingDamage(target, damageSource, amount, null));
    }

    /**
     * Lightning entries carry a null source and a zero amount. The non-null lightning field is
     * what routes them to the lightning path.
     */
    public static void enqueueLightning(ServerLevel level, LivingEntity target, LightningBolt lightning) {
        PENDING_DAMAGE.computeIfAbsent(level, ignored -> new ArrayList<>())
                .add(new PendingDamage(target, null, 0.0F, lightning));
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase on server levels drains the queue, so each level's entries are
        // handled once per tick.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) {
            return;
        }

        List<PendingDamage> pendingDamage = PENDING_DAMAGE.remove(level);
        if (pendingDamage == null) {
            return;
        }

        for (PendingDamage pending : pendingDamage) {
            LivingEntity target = pending.target();
            // Targets that fail m_6084_ by delivery time are dropped, not requeued.
            if (!target.m_6084_()) {
                continue;
            }

            // Clear invulnerability frames so the deferred hit is not swallowed
            target.f_19802_ = 0;
            // Lightning entries go through m_8038_ with the stored bolt; all other entries use the
            // stored source and amount.
            if (pending.lightning() != null) {
                target.m_8038_(level, pending.lightning());
            } else {
                target.m_6469_(pending.damageSource(), pending.amount());
            }
        }
    }

    private record PendingDamage(LivingEntity target, DamageSource damageSource, float amount, LightningBolt lightning) {
    }
}
