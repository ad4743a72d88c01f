/*
 * Reuses the flashing flag and its storage under a separate block entity type, which is registered
 * for the two danger sign blocks.
 */
package com.example.trafficcontrol.blockentity;

import com.example.trafficcontrol.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DangerAnotherTrainComingSignBlockEntity extends CrossingLightBlockEntity {
    public DangerAnotherTrainComingSignBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DANGER_ANOTHER_TRAIN_COMING_SIGN.get(), pos, state);
    }
}
