/*
 * Animates a pedestrian gate arm between 0 degrees (open) and -90 degrees (closed), moving one
 * degree per tick. startClosing and startOpening set the motion flags, and setActive picks between
 * them. The static tick method then moves gateAngle and keeps the previous angle so rendering can
 * blend the two. Only the angle goes into the update tag and packet. The saved tag also holds both
 * motion flags and the configured close delay.
 */
package com.example.trafficcontrol.blockentity;

import com.example.trafficcontrol.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PedestrianGateBlockEntity extends BlockEntity {

    private static final float OPEN_ANGLE = 0.0F;
    private static final float CLOSED_ANGLE = -90.0F;
    /**
     * Degrees per tick, so a full sweep of 90 degrees takes 90 ticks in either direction.
     */
    private static final float SPEED = 1.0F;

    private float gateAngle = OPEN_ANGLE;
    /**
     * The angle from the previous tick, which getGateAngle blends with gateAngle.
     */
    private float prevGateAngle = OPEN_ANGLE;

    private boolean closing = false;
    private boolean opening = false;
    /**
     * Ticks left before a close starts moving. Every startClosing call reloads it from
     * configuredCloseDelay, so with the default of 40 a full close takes 40 + 90 = 130 ticks.
     */
    private int closeDelayTicks = 0;
    private int configuredCloseDelay = 40;

    public PedestrianGateBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PEDESTRIAN_GATE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, PedestrianGateBlockEntity be) {
        // Copied before any move, so a gate that is not moving blends to a constant angle.
        be.prevGateAngle = be.gateAngle;

        if (be.closing) {
            if (be.closeDelayTicks > 0) {
                be.closeDelayTicks--;
                return;
            }
            be.gateAngle -= SPEED;
            // The clamp makes the arm stop exactly at -90 and clears the flag so movement ends.
            if (be.gateAngle <= CLOSED_ANGLE) {
                be.gateAngle = CLOSED_ANGLE;
                be.closing = false;
            }
            be.m_6596_();
        }

        if (be.opening) {
            be.gateAngle += SPEED;
            if (be.gateAngle >= OPEN_ANGLE) {
                be.gateAngle = OPEN_ANGLE;
                be.opening = false;
            }
            be.m_6596_();
        }

        // When f_46443_ is false, this block update is sent on every tick, whether or not the gate
        // moved.
        if (!level.f_46443_) {
            be.m_6596_();
            level.m_7260_(pos, state, state, 3);
        }
    }

    /**
     * Sets opening to false, so at most one motion flag is set after this call.
     */
    public void startClosing() {
        this.closing = true;
        this.opening = false;
        this.closeDelayTicks = this.configuredCloseDelay;
        this.m_6596_();
    }

    public void startOpening() {
        this.opening = true;
        this.closing = false;
        this.m_6596_();
    }

    /**
     * true closes the gate and false opens it. RelayCaseBlockEntity passes its powered flag here.
     */
    public void setActive(boolean active) {
        if (active) {
            startClosing();
        } else {
            startOpening();
        }
    }

    public boolean isGateFullyOpen() {
        // Allows one degree of slack, so any angle of -1 or above counts as open.
        return this.gateAngle >= (OPEN_ANGLE - 1.0F);
    }

    public boolean isGateFullyClosed() {
        return this.gateAngle <= (CLOSED_ANGLE + 1.0F);
    }

    public float getGateAngle(float partialTicks) {
        // Example: with prevGateAngle -10, gateAngle -11 and partialTicks 0.5, the result is
        // -10.5.
        return prevGateAngle + (gateAngle - prevGateAngle) * partialTicks;
    }

    public float getPrevGateAngle() {
        return this.prevGateAngle;
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("Angle", gateAngle);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        if (tag.m_128441_("Angle")) {
            gateAngle = tag.m_128457_("Angle");
            // prevGateAngle is set to the same value, so the received angle is drawn at once
            // instead of blending from an old value.
            prevGateAngle = gateAngle;
        }
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        handleUpdateTag(pkt.m_131708_());
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128350_("Angle", gateAngle);
        tag.m_128379_("Closing", closing);
        tag.m_128379_("Opening", opening);
        // The configured delay is saved, but the closeDelayTicks countdown is not, so it is 0
        // after loading.
        tag.m_128405_("Delay", configuredCloseDelay);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        gateAngle = tag.m_128457_("Angle");
        prevGateAngle = gateAngle;
        closing = tag.m_128471_("Closing");
        opening = tag.m_128471_("Opening");
        configuredCloseDelay = tag.m_128451_("Delay");
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return this.getUpdatePacket();
    }
}
