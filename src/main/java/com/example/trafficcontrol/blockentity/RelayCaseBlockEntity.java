/*
 * Reads redstone on all six sides every fifth tick and drives the gates, lights, warning signs and
 * bells whose positions are linked to it. The static tick counts powered sides and stores the
 * count and powered flag. It calls updateComponents when either value changed, and on every check
 * while unpowered. updateComponents first looks for any gate that is not fully raised, then pushes
 * states. Gates follow powered, lights and bells stay on while powered or while a gate is still
 * down, and the sign needs two or more powered sides. Links are saved as numbered position
 * entries.
 */
package com.example.trafficcontrol.blockentity;

import com.example.trafficcontrol.api.ActivatableBell;
import com.example.trafficcontrol.registry.ModBlockEntities;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RelayCaseBlockEntity extends BlockEntity {
    /**
     * Holds positions only. When updating, entries that fail the m_46805_ check or hold no
     * matching block entity are skipped.
     */
    private final Set<BlockPos> linkedComponents = new HashSet<>();
    private boolean powered = false;
    /**
     * Counts every tick that passes the f_46443_ check. The work below runs only when the count is
     * a multiple of 5.
     */
    private int tickCounter = 0;
    private int lastSignalCount = 0;

    public RelayCaseBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RELAY_CASE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, RelayCaseBlockEntity be) {
        if (level.f_46443_) return;

        be.tickCounter++;
        if (be.tickCounter % 5 != 0) return;

        int activeSignals = be.countActiveSignals(level, pos);
        boolean currentlyPowered = activeSignals > 0;

        // Example: going from one powered side to two leaves powered true but changes the count,
        // which still triggers an update so the sign can start flashing.
        boolean powerChanged = currentlyPowered != be.powered;
        boolean signalCountChanged = activeSignals != be.lastSignalCount;

        be.lastSignalCount = activeSignals;
        be.powered = currentlyPowered;

        // While powered, each update calls setActive(true) on pedestrian gates, which restarts
        // their close delay.
        if (powerChanged || signalCountChanged) {
            be.updateComponents();
            be.m_6596_();
        } else if (!be.powered) {
            // Keep refreshing while unpowered so lights and bells follow gates that are still rising
            be.updateComponents();
        }
    }

    private int countActiveSignals(Level level, BlockPos pos) {
        int poweredSides = 0;
        for (Direction dir : Direction.values()) {
            // Checks the neighbour on each of the six sides, so the result ranges from 0 to 6.
            if (level.m_276987_(pos.m_121945_(dir), dir)) poweredSides++;
        }
        return poweredSides;
    }

    public boolean linkComponent(BlockPos componentPos) {
        // Returns false when the position was already linked, because the set holds no duplicates.
        return linkedComponents.add(componentPos);
    }

    public boolean unlinkComponent(BlockPos componentPos) {
        return linkedComponents.remove(componentPos);
    }

    public Set<BlockPos> getLinkedComponents() {
        // Returns the set itself, not a copy, so callers that change it change the links.
        return linkedComponents;
    }

    private void updateComponents() {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        boolean anyGateDown = false;
        // Stops at the first gate that is not fully up or open. Other block entity types are
        // ignored in this pass.
        for (BlockPos target : linkedComponents) {
            if (!f_58857_.m_46805_(target)) continue;
            BlockEntity be = f_58857_.m_7702_(target);
            if (be instanceof CrossingGateBlockEntity gate) {
                if (!gate.isGateFullyUp()) {
                    anyGateDown = true;
                    break;
                }
            } else if (be instanceof PedestrianGateBlockEntity pedGate) {
                if (!pedGate.isGateFullyOpen()) {
                    anyGateDown = true;
                    break;
                }
            }
        }

        boolean otherComponentsShouldBePowered = powered || anyGateDown;

        boolean activateSign = this.lastSignalCount >= 2;

        for (BlockPos target : linkedComponents) {
            if (!f_58857_.m_46805_(target)) continue;

            BlockEntity be = f_58857_.m_7702_(target);
            if (be == null) continue;

            if (be instanceof CrossingGateBlockEntity gate) {
                // Gates follow powered only, not anyGateDown, so they start rising as soon as the
                // signal drops.
                gate.setGateState(this.powered);
                gate.m_6596_();
            } else if (be instanceof PedestrianGateBlockEntity pedGate) {
                pedGate.setActive(this.powered);
                pedGate.m_6596_();
            } else if (be instanceof DangerAnotherTrainComingSignBlockEntity sign) {
                sign.setFlashing(activateSign);
                sign.m_6596_();
            } else if (be instanceof CrossingLightBlockEntity light) {
                // Example: power drops while a pedestrian gate sits at -50 degrees. anyGateDown
                // stays true and the lights keep flashing until a later check finds the gate at -1
                // or above.
                light.setFlashing(otherComponentsShouldBePowered);
                light.m_6596_();
            } else if (be instanceof ActivatableBell bell) {
                bell.setBellRinging(otherComponentsShouldBePowered);
                be.m_6596_();
            }
        }
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("Powered", powered);
        tag.m_128405_("SignalCount", lastSignalCount);
        // Keys run from Component0 to Component(n-1) in set iteration order, and Count records n
        // so loading knows how many to read.
        int i = 0;
        for (BlockPos pos : linkedComponents) {
            tag.m_128356_("Component" + i, pos.m_121878_());
            i++;
        }
        tag.m_128405_("Count", linkedComponents.size());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        powered = tag.m_128471_("Powered");
        lastSignalCount = tag.m_128451_("SignalCount");
        // Cleared first, so loading replaces the links instead of merging them with old ones.
        linkedComponents.clear();
        int count = tag.m_128451_("Count");
        for (int i = 0; i < count; i++) {
            linkedComponents.add(BlockPos.m_122022_(tag.m_128454_("Component" + i)));
        }
    }
}
