/*
 * Carries the gate settings screen's choices to the server: the gate position, arm length, delay
 * in seconds and whether to flip the light count. decode reads the fields in the same order encode
 * writes them. handle queues the change on the server's main thread for the gate at that position,
 * then marks it changed and resends the block so clients get the new settings.
 */
package com.example.trafficcontrol.network;

import com.example.trafficcontrol.blockentity.CrossingGateBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public record SetGateLengthPacket(BlockPos pos, int length, int delaySeconds, boolean toggleLights) {
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(length);
        buf.writeInt(delaySeconds);
        buf.writeBoolean(toggleLights);
    }

    public static SetGateLengthPacket decode(FriendlyByteBuf buf) {
        return new SetGateLengthPacket(buf.m_130135_(), buf.readInt(), buf.readInt(), buf.readBoolean());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            Level level = context.get().getSender().m_9236_();
            if (level.m_7702_(pos) instanceof CrossingGateBlockEntity gate) {
                gate.setArmLength(length);
                gate.setLowerDelaySeconds(delaySeconds);
                if (toggleLights) gate.toggleGateLightCount();
                gate.m_6596_();
                level.m_7260_(pos, gate.m_58900_(), gate.m_58900_(), 3);
            }
        });
        // Marked handled right away, before the queued work runs.
        context.get().setPacketHandled(true);
    }
}
