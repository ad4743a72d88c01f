/*
 * Opens the mod's one network channel, which accepts only peers reporting protocol version "1",
 * and registers SetGateLengthPacket on it as message 0. sendToServer is the way to send it.
 */
package com.example.trafficcontrol.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModPacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("trafficcontrol", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        INSTANCE.registerMessage(0, SetGateLengthPacket.class, SetGateLengthPacket::encode, SetGateLengthPacket::decode, SetGateLengthPacket::handle);
    }

    public static void sendToServer(Object packet) {
        INSTANCE.sendToServer(packet);
    }
}
