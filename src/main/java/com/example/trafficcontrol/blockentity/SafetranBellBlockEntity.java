/*
 * Plays the Safetran bell sound while the level's m_276867_ check at this position passes or a
 * relay has set it ringing through setBellRinging. On the side where f_46443_ is false, tick
 * counts powered ticks, plays one sound every 8, and resets the count whenever neither source is
 * active. setBellRinging also sends a block update through the level. The ringing flag and an
 * optional relay position are saved.
 */
package com.example.trafficcontrol.blockentity;

import com.example.trafficcontrol.api.ActivatableBell;
import com.example.trafficcontrol.registry.ModBlockEntities;
import com.example.trafficcontrol.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SafetranBellBlockEntity extends BlockEntity implements ActivatableBell {

    private boolean isRinging = false;

    /**
     * Powered ticks since the last sound. It is held at 0 while the bell is unpowered.
     */
    private int tickCounter = 0;

    private BlockPos relayPos = null;

    public SafetranBellBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SAFETRAN_BELL.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SafetranBellBlockEntity entity) {
        if (!level.f_46443_) {
            boolean redstonePowered = level.m_276867_(pos);

            // Either source alone is enough, so clearing isRinging does not silence a bell that
            // still passes the m_276867_ check.
            boolean powered = redstonePowered || entity.isRinging;

            if (powered) {
                entity.tickCounter++;

                // Fires on every 8th powered tick.
                if (entity.tickCounter >= 8) {
                    level.m_5594_(null, pos, ModSounds.BELL_SAFETRAN.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                    // Restarting from 0 spaces the sounds 8 powered ticks apart.
                    entity.tickCounter = 0;
                }
            } else {
                // Resetting here means a restart waits a full 8 ticks before the first sound.
                entity.tickCounter = 0;
            }
        }
    }

    public void setRelay(BlockPos pos) {
        this.relayPos = pos;
        this.m_6596_();
    }

    @Override
    public void setBellRinging(boolean ringing) {
        this.isRinging = ringing;
        // Matches the reset in tick, so the next start waits a full interval.
        if (!ringing) {
            this.tickCounter = 0;
        }
        this.m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public boolean isRinging() {
        return isRinging;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("IsRinging", isRinging);
        // Written only when set. Loading treats a missing key as null.
        if (relayPos != null) {
            tag.m_128356_("RelayPos", relayPos.m_121878_());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        isRinging = tag.m_128471_("IsRinging");
        if (tag.m_128441_("RelayPos")) {
            relayPos = BlockPos.m_122022_(tag.m_128454_("RelayPos"));
        } else {
            // Clears any position left over from before the load.
            relayPos = null;
        }
    }
}
