/*
 * Declares the mod's block entity types in a deferred register, each bound to the blocks that may
 * hold it. The suppliers run only when the register is filled, so each ModBlocks lookup inside
 * them happens then, not when this class loads. Every builder here ends with m_58966_(null).
 */
package com.example.trafficcontrol.registry;

import com.example.trafficcontrol.blockentity.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.f_256922_, "trafficcontrol");

    /**
     * The relay case is the only block for this type, and ModBlocks builds it as a ticking
     * ComponentBlock.
     */
    public static final RegistryObject<BlockEntityType<RelayCaseBlockEntity>> RELAY_CASE = BLOCK_ENTITIES.register("relay_case",
            () -> BlockEntityType.Builder.m_155273_(RelayCaseBlockEntity::new, ModBlocks.RELAY_CASE.get()).m_58966_(null));
    /**
     * Bound only to CrossingGateBlock's registration, which supplies this type and the gate's tick
     * method.
     */
    public static final RegistryObject<BlockEntityType<CrossingGateBlockEntity>> CROSSING_GATE = BLOCK_ENTITIES.register("crossing_gate",
            () -> BlockEntityType.Builder.m_155273_(CrossingGateBlockEntity::new, ModBlocks.CROSSING_GATE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<PedestrianGateBlockEntity>> PEDESTRIAN_GATE = BLOCK_ENTITIES.register("pedestrian_gate",
            () -> BlockEntityType.Builder.m_155273_(PedestrianGateBlockEntity::new, ModBlocks.PEDESTRIAN_GATE.get()).m_58966_(null));
    /**
     * The two bells get separate types so each keeps its own tick method and sound.
     */
    public static final RegistryObject<BlockEntityType<SafetranBellBlockEntity>> SAFETRAN_BELL = BLOCK_ENTITIES.register("safetran_bell",
            () -> BlockEntityType.Builder.m_155273_(SafetranBellBlockEntity::new, ModBlocks.SAFETRAN_BELL.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<WCHBellBlockEntity>> WCH_EBELL = BLOCK_ENTITIES.register("wch_ebell",
            () -> BlockEntityType.Builder.m_155273_(WCHBellBlockEntity::new, ModBlocks.WCH_EBELL.get()).m_58966_(null));
    /**
     * One type serves nine light and sign blocks. ModBlocks' light() builds all nine with this
     * type and a null ticker, and this list names the same nine blocks.
     */
    public static final RegistryObject<BlockEntityType<CrossingLightBlockEntity>> CROSSING_LIGHT = BLOCK_ENTITIES.register("crossing_light",
            () -> BlockEntityType.Builder.m_155273_(CrossingLightBlockEntity::new,
                    ModBlocks.STANDALONE_CROSSING_LIGHT_DOUBLE.get(), ModBlocks.STANDALONE_CROSSING_LIGHT_SINGLE.get(),
                    ModBlocks.CANTILEVER_CROSSING_LIGHT_DOUBLE.get(), ModBlocks.CANTILEVER_CROSSING_LIGHT_SINGLE.get(),
                    ModBlocks.CANTILEVER_POLE_CROSSING_LIGHTS_DOUBLE.get(), ModBlocks.CANTILEVER_POLE_CROSSING_LIGHTS_SINGLE.get(),
                    ModBlocks.PEDESTRIAN_LIGHTS.get(), ModBlocks.TRAIN_COMING_SIGN_DOUBLE.get(), ModBlocks.TRAIN_COMING_SIGN_SINGLE.get())
                    .m_58966_(null));
    /**
     * The two danger signs get their own type, whose entity subclasses the light one. They keep
     * the flashing flag while the type tells them apart, and ModBlocks' sign() uses this type for
     * both.
     */
    public static final RegistryObject<BlockEntityType<DangerAnotherTrainComingSignBlockEntity>> DANGER_ANOTHER_TRAIN_COMING_SIGN =
            BLOCK_ENTITIES.register("danger_another_train_coming_sign", () -> BlockEntityType.Builder.m_155273_(DangerAnotherTrainComingSignBlockEntity::new,
                    ModBlocks.DANGER_ANOTHER_TRAIN_COMING_SIGN.get(), ModBlocks.CANTILEVER_DANGER_ANOTHER_TRAIN_COMING_SIGN.get()).m_58966_(null));
}
