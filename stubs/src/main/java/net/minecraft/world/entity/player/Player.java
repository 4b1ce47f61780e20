// Plain stand-in for Minecraft 1.20.1's Player, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.entity.player;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private Component lastMessage;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
    }

    public Component getLastMessage() {
        return lastMessage;
    }

    /**
     * Ignores the weapon and the hands and returns the first inventory slot in the arrows tag; the
     * game checks held items and the weapon's accepted ammunition first.
     */
    public ItemStack m_6298_(ItemStack weapon) {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_204117_(ItemTags.f_13161_)) {
                return inventory.m_8020_(i);
            }
        }
        return abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.f_41583_;
    }

    public boolean m_7099_(Player other) {
        return true;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
