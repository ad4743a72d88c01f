/*
 * Holds one crossing gate's arm state and its settings: arm length, light count and lowering
 * delay. setGateState sets the target position, and tick moves the arm toward it, while
 * SetGateLengthPacket writes the settings. All fields are saved to NBT, and clients receive the
 * whole saved tag in the update tag and packet.
 */
package com.example.trafficcontrol.blockentity;

import com.example.trafficcontrol.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Arm angle runs from 90 (up) to 0 (lowered), one degree per tick; lowering waits out the delay.
 */
public class CrossingGateBlockEntity extends BlockEntity {
    private static final float UP_ANGLE = 90.0F;
    private static final float DOWN_ANGLE = 0.0F;

    private float armAngle = UP_ANGLE;
    private boolean lowered = false;
    /**
     * Counts down only while the gate is lowered and the arm is not yet down. setGateState sets it
     * from lowerDelaySeconds.
     */
    private int lowerDelayTicks = 0;
    private int armLength = 6;
    /**
     * toggleGateLightCount only produces 3 or 2, but m_142466_ takes whatever the tag holds.
     */
    private int gateLightCount = 3;
    private int lowerDelaySeconds = 2;

    public CrossingGateBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CROSSING_GATE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, CrossingGateBlockEntity be) {
        // Returns at once when the arm already sits at its target. The exact float comparison
        // works because the angle starts at 90 and moves by whole degrees.
        if (be.armAngle == (be.lowered ? DOWN_ANGLE : UP_ANGLE)) return;
        // With the default 2 s delay, setGateState(true) sets 40 ticks, so the first 40 ticks only
        // count down and the 41st moves 90 to 89. Lowering fully takes 90 more ticks, while
        // raising skips the delay.
        if (be.lowered && be.lowerDelayTicks > 0) {
            be.lowerDelayTicks--;
            return;
        }
        be.armAngle = be.lowered ? be.armAngle - 1 : be.armAngle + 1;
        // Both sides run this step, and the m_7260_ call is skipped where f_46443_ is set.
        be.m_6596_();
        if (!level.f_46443_) level.m_7260_(pos, state, state, 3);
    }

    // The relay repeats the state, so only a change to lowered starts the delay.
    public void setGateState(boolean lowered) {
        // Seconds become ticks at 20 per second, so 2 s gives 40. The delay is read at the moment
        // of lowering, so a later change applies from the next lowering.
        if (lowered && !this.lowered) lowerDelayTicks = lowerDelaySeconds * 20;
        this.lowered = lowered;
    }

    public boolean isGateFullyUp() {
        // Any partly raised angle counts as not up; this is true only once raising has reached 90.
        return armAngle >= UP_ANGLE;
    }

    public int getArmLength() {
        return armLength;
    }

    /**
     * No bounds are applied, so any int sent in SetGateLengthPacket is stored as is.
     */
    public void setArmLength(int armLength) {
        this.armLength = armLength;
    }

    public int getLowerDelaySeconds() {
        return lowerDelaySeconds;
    }

    public void setLowerDelaySeconds(int lowerDelaySeconds) {
        this.lowerDelaySeconds = lowerDelaySeconds;
    }

    public int getGateLightCount() {
        return gateLightCount;
    }

    public void toggleGateLightCount() {
        // Flips between 3 and 2, and any other loaded value, such as 0, becomes 3.
        gateLightCount = gateLightCount == 3 ? 2 : 3;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128350_("Angle", armAngle);
        tag.m_128379_("Lowered", lowered);
        tag.m_128405_("DelayTicks", lowerDelayTicks);
        tag.m_128405_("ArmLength", armLength);
        tag.m_128405_("Lights", gateLightCount);
        tag.m_128405_("Delay", lowerDelaySeconds);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Missing keys read as 0, so a tag without them gives arm length, light count and delay of
        // 0.
        armAngle = tag.m_128457_("Angle");
        lowered = tag.m_128471_("Lowered");
        lowerDelayTicks = tag.m_128451_("DelayTicks");
        armLength = tag.m_128451_("ArmLength");
        gateLightCount = tag.m_128451_("Lights");
        lowerDelaySeconds = tag.m_128451_("Delay");
    }

    // Clients get the whole saved state, so the settings screen shows the server's values.
    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet carries the tag from m_5995_, which is the full saved state.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
