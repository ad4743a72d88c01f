// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Ignores properties; its item is null, not air, until a BlockItem sets it.
 */
public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);
    public Item item;

    public Block(BlockBehaviour.Properties properties) {}
    public BlockState m_49966_() { return defaultState; }
    public Item m_5456_() { return item; }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
}
