// Stand-in for the game's start: loads the mod, runs one crossing and prints what each block did.
package net.minecraft.server;

import com.example.trafficcontrol.TrafficControl;
import com.example.trafficcontrol.blockentity.*;
import com.example.trafficcontrol.registry.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Unlike Minecraft's server start, runs no server: loads the mod once, places four blocks and uses
 * the pairing item on each, powers below the relay for ticks 1 to 200 and prints every 100 ticks.
 */
public class Main {
    private static boolean started;

    public static void start() {
        if (started) return;
        started = true;
        new TrafficControl();
        FMLJavaModLoadingContext.get().getModEventBus().post();
    }

    public static void main(String[] args) {
        start();
        Level level = new Level(false);
        ItemStack pairing = new ItemStack(ModItems.PAIRING_ITEM.get());
        var blocks = List.of(ModBlocks.RELAY_CASE, ModBlocks.CROSSING_GATE, ModBlocks.STANDALONE_CROSSING_LIGHT_DOUBLE, ModBlocks.SAFETRAN_BELL);
        for (int x = 0; x < 4; x++) {
            level.m_46597_(new BlockPos(x, 64, 0), blocks.get(x).get().m_49966_());
            pairing.m_41720_().m_6225_(new UseOnContext(level, new BlockPos(x, 64, 0), pairing));
        }
        level.powered.add(new BlockPos(0, 63, 0));
        for (int tick = 1; tick <= 400; tick++) {
            if (tick == 201) level.powered.clear();
            level.tick();
            if (tick % 100 == 0) System.out.printf("tick %d, relay %s: gate fully up %b, light flashing %b, bell rang %d times%n", tick,
                    tick > 200 ? "unpowered" : "powered", ((CrossingGateBlockEntity) level.m_7702_(new BlockPos(1, 64, 0))).isGateFullyUp(),
                    ((CrossingLightBlockEntity) level.m_7702_(new BlockPos(2, 64, 0))).isFlashing(), level.sounds.size());
        }
    }
}
