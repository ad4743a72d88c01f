/*
 * Declares the mod's blocks in one deferred register, and through register adds a same-named
 * BlockItem to ModItems.ITEMS for each. Blocks with behaviour are ComponentBlocks bound to a
 * ModBlockEntities type and, for the relay, gates and bells, that type's tick method. Light and
 * sign blocks share one type per group and have no ticker, while plain blocks have no block
 * entity.
 */
package com.example.trafficcontrol.registry;

import com.example.trafficcontrol.block.ComponentBlock;
import com.example.trafficcontrol.block.CrossingGateBlock;
import com.example.trafficcontrol.blockentity.*;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.f_256747_, "trafficcontrol");

    /**
     * The relay case, both gates and both bells are the ticking blocks here.
     */
    public static final RegistryObject<Block> RELAY_CASE = register("relay_case",
            () -> new ComponentBlock<>(ModBlockEntities.RELAY_CASE, RelayCaseBlockEntity::tick));
    /**
     * CrossingGateBlock supplies its own type and ticker and adds the settings screen on use.
     */
    public static final RegistryObject<Block> CROSSING_GATE = register("crossing_gate", CrossingGateBlock::new);
    public static final RegistryObject<Block> PEDESTRIAN_GATE = register("pedestrian_gate",
            () -> new ComponentBlock<>(ModBlockEntities.PEDESTRIAN_GATE, PedestrianGateBlockEntity::tick));
    public static final RegistryObject<Block> SAFETRAN_BELL = register("safetran_bell",
            () -> new ComponentBlock<>(ModBlockEntities.SAFETRAN_BELL, SafetranBellBlockEntity::tick));
    public static final RegistryObject<Block> WCH_EBELL = register("wch_ebell",
            () -> new ComponentBlock<>(ModBlockEntities.WCH_EBELL, WCHBellBlockEntity::tick));

    /**
     * Nine light blocks share the CROSSING_LIGHT type, and ModBlockEntities lists these same nine
     * as its valid blocks.
     */
    public static final RegistryObject<Block> STANDALONE_CROSSING_LIGHT_DOUBLE = light("standalone_crossing_light_double");
    public static final RegistryObject<Block> STANDALONE_CROSSING_LIGHT_SINGLE = light("standalone_crossing_light_single");
    public static final RegistryObject<Block> CANTILEVER_CROSSING_LIGHT_DOUBLE = light("cantilever_crossing_light_double");
    public static final RegistryObject<Block> CANTILEVER_CROSSING_LIGHT_SINGLE = light("cantilever_crossing_light_single");
    public static final RegistryObject<Block> CANTILEVER_POLE_CROSSING_LIGHTS_DOUBLE = light("cantilever_pole_crossing_lights_double");
    public static final RegistryObject<Block> CANTILEVER_POLE_CROSSING_LIGHTS_SINGLE = light("cantilever_pole_crossing_lights_single");
    public static final RegistryObject<Block> PEDESTRIAN_LIGHTS = light("pedestrian_lights");
    public static final RegistryObject<Block> TRAIN_COMING_SIGN_DOUBLE = light("train_coming_sign_double");
    public static final RegistryObject<Block> TRAIN_COMING_SIGN_SINGLE = light("train_coming_sign_single");

    /**
     * Both signs map to the danger sign type, which also lists them in ModBlockEntities.
     */
    public static final RegistryObject<Block> DANGER_ANOTHER_TRAIN_COMING_SIGN = sign("danger_another_train_coming_sign");
    public static final RegistryObject<Block> CANTILEVER_DANGER_ANOTHER_TRAIN_COMING_SIGN = sign("cantilever_danger_another_train_coming_sign");

    /**
     * Eight decorative blocks: 5 ticking, 9 light, 2 sign and these 8 make 24 blocks. With their
     * items plus the pairing item, that gives the 25 items the creative tab test counts.
     */
    public static final RegistryObject<Block> CROSSBUCK = plain("crossbuck");
    public static final RegistryObject<Block> CANTILEVER_CROSSBUCK = plain("cantilever_crossbuck");
    public static final RegistryObject<Block> CANTILEVER_POLE_CROSSBUCK = plain("cantilever_pole_crossbuck");
    public static final RegistryObject<Block> BASE = plain("base");
    public static final RegistryObject<Block> POLE = plain("pole");
    public static final RegistryObject<Block> CANTILEVER_BASE = plain("cantilever_base");
    public static final RegistryObject<Block> CANTILEVER_POLE = plain("cantilever_pole");
    public static final RegistryObject<Block> CANTILEVER = plain("cantilever");

    private static RegistryObject<Block> light(String name) {
        // With a null ticker, ComponentBlock returns null for every type, so these entities never
        // tick.
        return register(name, () -> new ComponentBlock<>(ModBlockEntities.CROSSING_LIGHT, null));
    }

    private static RegistryObject<Block> sign(String name) {
        return register(name, () -> new ComponentBlock<>(ModBlockEntities.DANGER_ANOTHER_TRAIN_COMING_SIGN, null));
    }

    private static RegistryObject<Block> plain(String name) {
        // Uses the same base properties ComponentBlock passes to its super constructor.
        return register(name, () -> new Block(BlockBehaviour.Properties.m_284310_()));
    }

    /**
     * Registers the block and, under the same name, a BlockItem with default item properties.
     * entry.get() sits inside the item supplier, so the block is looked up only when the item is
     * built, not during this call.
     */
    private static RegistryObject<Block> register(String name, Supplier<Block> block) {
        RegistryObject<Block> entry = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(entry.get(), new Item.Properties()));
        return entry;
    }
}
