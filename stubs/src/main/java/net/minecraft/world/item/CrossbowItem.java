// Plain stand-in for Minecraft 1.20.1's CrossbowItem, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.item;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
    public CrossbowItem() {
        super(1, 465);
    }

    @Override
    public void m_5551_(ItemStack crossbow, Level level, LivingEntity shooter, int timeLeft) {
        // Loads on any release, whatever the draw time, whereas the game loads only once the
        // charge reaches full power.
        if (!isCharged(crossbow) && m_40859_(shooter, crossbow)) {
            crossbow.m_41784_().m_128379_("Charged", true);
        }
    }

    public static boolean isCharged(ItemStack crossbow) {
        return crossbow.m_41783_() != null && crossbow.m_41783_().m_128471_("Charged");
    }

    public static void performShooting(Level level, LivingEntity shooter, ItemStack crossbow, float velocity) {
        for (Tag projectile : crossbow.m_41784_().getList("ChargedProjectiles", 10)) {
            AbstractArrow arrow = m_40914_(level, shooter, crossbow, ItemStack.m_41712_((CompoundTag) projectile));
            arrow.m_37251_(shooter, shooter.getXRot(), shooter.getYRot(), 0.0F, velocity, 1.0F);
            level.m_7967_(arrow);
        }
        crossbow.m_41784_().m_128473_("ChargedProjectiles");
        crossbow.m_41784_().m_128379_("Charged", false);
    }

    private static boolean m_40859_(LivingEntity shooter, ItemStack crossbow) {
        ItemStack ammunition = shooter instanceof Player player ? player.m_6298_(crossbow) : ItemStack.f_41583_;
        if (ammunition.m_41619_()) {
            return false;
        }
        ListTag projectiles = new ListTag();
        // Only one projectile is ever loaded, whereas the game loads three with Multishot.
        projectiles.add(ammunition.m_255036_(1).m_41739_(new CompoundTag()));
        crossbow.m_41784_().m_128365_("ChargedProjectiles", projectiles);
        if (!(shooter instanceof Player player && player.m_150110_().f_35937_)) {
            ammunition.shrink(1);
        }
        return true;
    }

    private static AbstractArrow m_40914_(Level level, LivingEntity shooter, ItemStack crossbow, ItemStack ammunition) {
        ArrowItem arrowItem = (ArrowItem) (ammunition.m_41720_() instanceof ArrowItem ? ammunition.m_41720_() : Items.f_42412_);
        AbstractArrow arrow = arrowItem.m_6394_(level, ammunition, shooter);
        // Unlike the game, no pierce level is taken from the crossbow's enchantments.
        arrow.m_36793_(true);
        return arrow;
    }
}
