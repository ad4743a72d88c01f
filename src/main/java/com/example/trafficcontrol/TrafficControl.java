/*
 * Mod entry point. On construction it takes the mod event bus and attaches to it the deferred
 * block, item, block entity and sound registers and the creative tab registration, then registers
 * the network channel's packet.
 */
package com.example.trafficcontrol;

import com.example.trafficcontrol.network.ModPacketHandler;
import com.example.trafficcontrol.registry.*;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TrafficControl.MOD_ID)
public class TrafficControl {
    public static final String MOD_ID = "trafficcontrol";

    public TrafficControl() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Touching ModBlocks first loads its fields, which also add one BlockItem per block to
        // ModItems.ITEMS.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModPacketHandler.register();
    }
}
