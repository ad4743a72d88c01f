/*
 * Tests the mod inside a Level: each test places blocks on one row at y 64, ticks the level and
 * checks the result. Coverage includes mod metadata and sounds, the creative tab, and a relay
 * driving a gate, light, sign and bell from power. It also covers pairing with the item, bell
 * sound rates, the pedestrian gate, and the gate settings screen with its packet.
 */
package com.example.trafficcontrol;

import static org.junit.jupiter.api.Assertions.*;

import com.example.trafficcontrol.blockentity.*;
import com.example.trafficcontrol.registry.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class TrafficControlTest {
    static {
        net.minecraft.server.Main.start();
    }

    /**
     * Sets the block's default state at x and returns the block entity there, cast unchecked to
     * whatever type the caller assigns.
     */
    static <T> T place(Level level, RegistryObject<Block> block, int x) {
        level.m_46597_(at(x), block.get().m_49966_());
        return (T) level.m_7702_(at(x));
    }

    /**
     * Every test uses the row y 64, z 0, so x alone picks the position.
     */
    static BlockPos at(int x) {
        return new BlockPos(x, 64, 0);
    }

    /**
     * Calls level.tick() once per tick, and all timing checks in these tests count these calls.
     */
    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void modIsFoundAndRegistered() throws Exception {
        // mods.toml must declare the same id as TrafficControl.MOD_ID.
        assertTrue(new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes()).contains("modId=\"trafficcontrol\""));
        assertNotNull(ModSounds.BELL_WCH.get());
    }

    @Test
    void creativeTab() {
        CreativeModeTab tab = ModCreativeTabs.TRAFFIC_CONTROL.get();
        List<Item> items = tab.m_261235_().stream().map(ItemStack::m_41720_).toList();
        assertEquals(Component.m_237113_("Traffic Control"), tab.m_40786_());
        assertSame(ModItems.PAIRING_ITEM.get(), tab.m_40787_().m_41720_());
        assertFalse(items.contains(null));
        // 24 blocks with items plus the pairing item give the 25 distinct items. The first two
        // must be the relay case item and the pairing item.
        assertEquals(25, new HashSet<>(items).size());
        assertEquals(List.of(ModBlocks.RELAY_CASE.get().m_5456_(), ModItems.PAIRING_ITEM.get()), items.subList(0, 2));
    }

    @Test
    void relayDrivesItsComponentsFromRedstone() {
        Level level = new Level(false);
        RelayCaseBlockEntity relay = place(level, ModBlocks.RELAY_CASE, 0);
        CrossingGateBlockEntity gate = place(level, ModBlocks.CROSSING_GATE, 1);
        PedestrianGateBlockEntity pedestrianGate = place(level, ModBlocks.PEDESTRIAN_GATE, 2);
        CrossingLightBlockEntity light = place(level, ModBlocks.PEDESTRIAN_LIGHTS, 3);
        CrossingLightBlockEntity sign = place(level, ModBlocks.DANGER_ANOTHER_TRAIN_COMING_SIGN, 4);
        WCHBellBlockEntity bell = place(level, ModBlocks.WCH_EBELL, 5);
        for (int x = 1; x <= 5; x++) relay.linkComponent(at(x));
        // Powers the position next to the relay at x 0.
        level.powered.add(at(-1));
        // The gate stays fully up through tick 44 and starts dropping at tick 45, a wait that
        // includes the gate's own 40-tick lowering delay.
        tick(level, 44);
        assertTrue(gate.isGateFullyUp() && light.isFlashing() && bell.isRinging() && !sign.isFlashing());
        tick(level, 1);
        assertFalse(gate.isGateFullyUp());
        // A second powered position, at(1), makes the danger sign flash within 5 ticks.
        level.powered.add(at(1));
        tick(level, 5);
        assertTrue(sign.isFlashing());
        // Once all power is gone, the sign stops within 5 ticks while the light and bell keep
        // going.
        level.powered.clear();
        tick(level, 5);
        assertTrue(!sign.isFlashing() && light.isFlashing() && bell.isRinging());
        // 100 ticks is more than the 90 one-degree steps a full raise can need, so by then the
        // gate is up and the light and bell have stopped.
        tick(level, 100);
        assertTrue(gate.isGateFullyUp() && pedestrianGate.isGateFullyOpen() && !light.isFlashing() && !bell.isRinging());
    }

    @Test
    void pairingLinksUnlinksAndSurvivesReload() {
        Level level = new Level(false);
        RelayCaseBlockEntity relay = place(level, ModBlocks.RELAY_CASE, 0);
        SafetranBellBlockEntity bell = place(level, ModBlocks.SAFETRAN_BELL, 1);
        place(level, ModBlocks.CROSSING_GATE, 2);
        ItemStack stack = new ItemStack(ModItems.PAIRING_ITEM.get());
        // The clicks go in this order: bell with no relay stored (passes), relay (stored), bell
        // (linked), gate (linked), gate again (unlinked). That leaves only the bell linked.
        for (int x : new int[] {1, 0, 1, 2, 2}) stack.m_41720_().m_6225_(new UseOnContext(level, at(x), stack));
        // The bell keeps the relay position in its own saved tag as a packed long.
        assertEquals(at(0).m_121878_(), bell.m_187482_().m_128454_("RelayPos"));
        RelayCaseBlockEntity loaded = place(new Level(false), ModBlocks.RELAY_CASE, 0);
        // Loading the saved tag into a fresh relay must restore the linked set.
        loaded.m_142466_(relay.m_187482_());
        assertEquals(Set.of(at(1)), loaded.getLinkedComponents());
    }

    @Test
    void bellsRingOnTheirIntervalsAndKeepTheirState() {
        Level level = new Level(false);
        place(level, ModBlocks.SAFETRAN_BELL, 0);
        WCHBellBlockEntity wch = place(level, ModBlocks.WCH_EBELL, 9);
        // The Safetran bell at x 0 is driven by power beside it, while the WCH bell is switched
        // directly by setBellRinging.
        level.powered.add(at(-1));
        wch.setBellRinging(true);
        tick(level, 56);
        // 56 ticks is 7 × 8 and 8 × 7, so these counts fit one sound every 8 ticks for Safetran
        // and every 7 for WCH.
        assertEquals(7, Collections.frequency(level.sounds, ModSounds.BELL_SAFETRAN.get()));
        assertEquals(8, Collections.frequency(level.sounds, ModSounds.BELL_WCH.get()));
        WCHBellBlockEntity loaded = place(new Level(false), ModBlocks.WCH_EBELL, 9);
        loaded.m_142466_(wch.m_187482_());
        // A WCH bell loaded from the saved tag must still be ringing.
        assertTrue(loaded.isRinging());
        level.powered.clear();
        wch.setBellRinging(false);
        level.sounds.clear();
        // With power off and the WCH bell stopped, 20 ticks must produce no sound at all.
        tick(level, 20);
        assertEquals(List.of(), level.sounds);
    }

    @Test
    void pedestrianGate() {
        Level level = new Level(false);
        PedestrianGateBlockEntity gate = place(level, ModBlocks.PEDESTRIAN_GATE, 0);
        gate.setActive(true);
        tick(level, 40);
        // After 40 active ticks, getGateAngle(1) is still 0. It reaches -90 by tick 135 and moves
        // back one degree on the first inactive tick.
        assertEquals(0, gate.getGateAngle(1));
        tick(level, 95);
        PedestrianGateBlockEntity client = place(new Level(true), ModBlocks.PEDESTRIAN_GATE, 0);
        // The client copy gets its state only from the server entity's update packet, so the -90
        // here shows the angle was synced.
        client.onDataPacket(null, (ClientboundBlockEntityDataPacket) gate.m_58483_());
        assertEquals(-90, client.getGateAngle(1));
        gate.setActive(false);
        tick(level, 1);
        assertEquals(-89, gate.getGateAngle(1));
    }

    @Test
    void gateScreenEditsTheClientAndServerGates() {
        Level client = new Level(true), server = new Level(false);
        CrossingGateBlockEntity local = place(client, ModBlocks.CROSSING_GATE, 0);
        CrossingGateBlockEntity remote = place(server, ModBlocks.CROSSING_GATE, 0);
        // Gives the channel a server-side player so packets sent from the screen reach the server
        // level.
        net.minecraftforge.network.simple.SimpleChannel.serverPlayer = new Player(server);
        // Uses the block on the client level to open GateLengthScreen. The null arguments do not
        // matter because the method reads only level and pos.
        ModBlocks.CROSSING_GATE.get().m_6227_(null, client, at(0), null, null, null);
        // Presses buttons by index: button 0 twenty times, button 1 twenty times, then 2, 4, 4, 4
        // and 3. The end state must be arm length 1, 2 lights and a 1 s delay.
        for (char press : ("0".repeat(20) + "1".repeat(20) + "24443").toCharArray()) {
            Minecraft.m_91087_().f_91080_.f_169369_.get(press - '0').m_5691_();
        }
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of("Current Arm Length: 1", "Gate Lights: 2", "Gate Delay: 1s"), graphics.strings);
        // A third client entity, filled only from the server's update packet, must show the same
        // three settings as the others.
        CrossingGateBlockEntity synced = place(new Level(true), ModBlocks.CROSSING_GATE, 0);
        synced.onDataPacket(null, (ClientboundBlockEntityDataPacket) remote.m_58483_());
        for (CrossingGateBlockEntity gate : List.of(local, remote, synced)) {
            assertEquals(List.of(1, 2, 1), List.of(gate.getArmLength(), gate.getGateLightCount(), gate.getLowerDelaySeconds()));
        }
    }
}
