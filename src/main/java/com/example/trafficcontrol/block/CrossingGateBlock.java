/*
 * The crossing gate block. It ticks its block entity with CrossingGateBlockEntity.tick and, when
 * used, opens the gate settings screen for the gate at that position.
 */
package com.example.trafficcontrol.block;

import com.example.trafficcontrol.blockentity.CrossingGateBlockEntity;
import com.example.trafficcontrol.registry.ModBlockEntities;
import com.example.trafficcontrol.screen.GateLengthScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CrossingGateBlock extends ComponentBlock<CrossingGateBlockEntity> {
    public CrossingGateBlock() {
        super(ModBlockEntities.CROSSING_GATE, CrossingGateBlockEntity::tick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The screen opens only when the level's f_46443_ flag is set and the block entity there
        // is a CrossingGateBlockEntity. The use reports SUCCESS either way, so a failed lookup
        // still consumes the click.
        if (level.f_46443_ && level.m_7702_(pos) instanceof CrossingGateBlockEntity gate) {
            Minecraft.m_91087_().m_91152_(new GateLengthScreen(gate));
        }
        return InteractionResult.SUCCESS;
    }
}
