// Plain stand-in for Minecraft 1.20.1's BlockHitResult, for running Arrow Enchantments here; not the game's code.
package net.minecraft.world.phys;
public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location) {
        super(location);
    }

    @Override
    public Type m_6662_() {
        return Type.BLOCK;
    }
}
