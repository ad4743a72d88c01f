/*
 * A block that owns a block entity of one registered type and gives the world a ticker only for
 * that type. The type is held as a supplier and resolved only when a block entity or ticker is
 * requested, not when the block is built. A null ticker makes the ticker lookup return null for
 * every type, so the block entity is not ticked.
 */
package com.example.trafficcontrol.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

// Tickers run on both sides; the block entities that act only on the server check the side.
public class ComponentBlock<E extends BlockEntity> extends Block implements EntityBlock {
    private final Supplier<BlockEntityType<E>> type;
    private final BlockEntityTicker<E> ticker;

    public ComponentBlock(Supplier<BlockEntityType<E>> type, BlockEntityTicker<E> ticker) {
        super(BlockBehaviour.Properties.m_284310_());
        this.type = type;
        this.ticker = ticker;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return type.get().m_155264_(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Comparing against the supplier's current type keeps the unchecked cast sound, because
        // the ticker is handed out only for E's own type.
        return blockEntityType == type.get() ? (BlockEntityTicker<T>) ticker : null;
    }
}
