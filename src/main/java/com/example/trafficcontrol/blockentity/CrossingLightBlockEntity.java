/*
 * Stores one flashing flag for a light block, saved and loaded under the key Flashing. ModBlocks
 * builds these blocks with a null ticker, so the flag changes only when another class calls
 * setFlashing. The protected constructor lets a subclass keep the same flag and storage under its
 * own block entity type.
 */
package com.example.trafficcontrol.blockentity;

import com.example.trafficcontrol.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CrossingLightBlockEntity extends BlockEntity {
    private boolean flashing = false;

    public CrossingLightBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.CROSSING_LIGHT.get(), pos, state);
    }

    protected CrossingLightBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void setFlashing(boolean flashing) {
        this.flashing = flashing;
    }

    public boolean isFlashing() {
        return flashing;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("Flashing", flashing);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        flashing = tag.m_128471_("Flashing");
    }
}
