/*
 * Registers one creative-mode tab under the "trafficcontrol" namespace through a deferred register
 * and fills it with the mod's blocks and the pairing item. The tab's builder sits inside a
 * supplier, so the ModItems and ModBlocks entries it reads are resolved only when the register
 * builds the tab, not when this class loads. The tab exists only after register has handed the
 * deferred register an event bus.
 */
package com.example.trafficcontrol.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    /**
     * Shared by every tab declared in this class; entries are queued here and created only once
     * register passes it an event bus.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "trafficcontrol");

    /**
     * The supplier is run by the register rather than during field initialization, which is why it
     * can call get() on ModItems and ModBlocks entries that do not exist yet when this class
     * loads.
     */
    public static final RegistryObject<CreativeModeTab> TRAFFIC_CONTROL =
            TABS.register("trafficcontrol", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Traffic Control")) // Display name in creative menu
                    .m_257737_(() -> new ItemStack(ModItems.PAIRING_ITEM.get())) // Icon for the tab

                    // Defining tab contents
                    .m_257501_((parameters, output) -> {
                        // Entries appear in the tab in the order they are passed here; blocks go
                        // through m_5456_ while PAIRING_ITEM is passed directly, matching how it
                        // is used for the icon stack.
                        output.m_246326_(ModBlocks.RELAY_CASE.get().m_5456_());
                        output.m_246326_(ModItems.PAIRING_ITEM.get());
                        output.m_246326_(ModBlocks.CROSSING_GATE.get().m_5456_());
                        output.m_246326_(ModBlocks.STANDALONE_CROSSING_LIGHT_DOUBLE.get().m_5456_());
                        output.m_246326_(ModBlocks.STANDALONE_CROSSING_LIGHT_SINGLE.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_CROSSING_LIGHT_DOUBLE.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_CROSSING_LIGHT_SINGLE.get().m_5456_());
                        output.m_246326_(ModBlocks.CROSSBUCK.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_CROSSBUCK.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_POLE_CROSSBUCK.get().m_5456_());
                        output.m_246326_(ModBlocks.BASE.get().m_5456_());
                        output.m_246326_(ModBlocks.POLE.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_BASE.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_POLE.get().m_5456_());
                        output.m_246326_(ModBlocks.SAFETRAN_BELL.get().m_5456_());
                        output.m_246326_(ModBlocks.WCH_EBELL.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_POLE_CROSSING_LIGHTS_DOUBLE.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_POLE_CROSSING_LIGHTS_SINGLE.get().m_5456_());
                        output.m_246326_(ModBlocks.PEDESTRIAN_LIGHTS.get().m_5456_());
                        output.m_246326_(ModBlocks.DANGER_ANOTHER_TRAIN_COMING_SIGN.get().m_5456_());
                        output.m_246326_(ModBlocks.CANTILEVER_DANGER_ANOTHER_TRAIN_COMING_SIGN.get().m_5456_());
                        output.m_246326_(ModBlocks.TRAIN_COMING_SIGN_DOUBLE.get().m_5456_());
                        output.m_246326_(ModBlocks.TRAIN_COMING_SIGN_SINGLE.get().m_5456_());
                        // A newly added block does not show up in this tab on its own; it needs
                        // its own line in this list.
                        output.m_246326_(ModBlocks.PEDESTRIAN_GATE.get().m_5456_());
                    })
                    .m_257652_());

    /**
     * Must be called with the event bus that drives registration; without it the tab is never
     * created and TRAFFIC_CONTROL has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
