// Plain stand-in for Minecraft 1.20.1's BowItem, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;

public class BowItem extends Item {
    public static final int USE_DURATION = 72000;

    public BowItem() {
        super(1, 384);
    }

    @Override
    public void m_5551_(ItemStack bow, Level level, LivingEntity shooter, int timeLeft) {
        if (!(shooter instanceof Player player)) {
            return;
        }
        ItemStack arrow = player.m_6298_(bow);
        ArrowLooseEvent event = new ArrowLooseEvent(player, bow, level, USE_DURATION - timeLeft, !arrow.m_41619_());
        if (MinecraftForge.EVENT_BUS.post(event) || arrow.m_41619_()) {
            return;
        }
        // Power grows linearly with charge and has no minimum, whereas the game uses (f*f + 2f)/3
        // with f = charge/20 and fires nothing below 0.1.
        float power = Math.min(1.0F, event.getCharge() / 20.0F);
        ArrowItem arrowItem = (ArrowItem) (arrow.m_41720_() instanceof ArrowItem ? arrow.m_41720_() : Items.f_42412_);
        boolean infinite = player.m_150110_().f_35937_ || arrowItem.isInfinite(arrow, bow, player);
        // Unlike the game, bow enchantments and bow wear are not applied.
        AbstractArrow projectile = arrowItem.m_6394_(level, arrow, player);
        projectile.m_37251_(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.0F, 1.0F);
        projectile.m_36762_(power == 1.0F);
        if (infinite) {
            projectile.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
        }
        level.m_7967_(projectile);
        if (!infinite) {
            arrow.shrink(1);
        }
    }
}
