// Stand-in for Minecraft's block entity type.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Valid blocks are ignored and the builder returns the finished type directly.
 */
public record BlockEntityType<T extends BlockEntity>(BlockEntitySupplier<? extends T> factory) {
    public T m_155264_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }
    public BlockEntityType<T> m_58966_(Object dataType) { return this; }

    public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos pos, BlockState state); }

    public static class Builder {
        public static <T extends BlockEntity> BlockEntityType<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { return new BlockEntityType<>(factory); }
    }
}
