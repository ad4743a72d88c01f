/*
 * A client screen that edits one crossing gate's arm length, arm light count and lowering delay.
 * Each button first changes the local block entity, so the on-screen text updates at once, then
 * sends a SetGateLengthPacket. The packet carries the gate's position, the current length and
 * delay, and a flag that only the light toggle sets to true. Rendering reads the values straight
 * from the same block entity every frame.
 */
package com.example.trafficcontrol.screen;

import com.example.trafficcontrol.blockentity.CrossingGateBlockEntity;
import com.example.trafficcontrol.network.ModPacketHandler;
import com.example.trafficcontrol.network.SetGateLengthPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GateLengthScreen extends Screen {
    /**
     * The screen keeps the block entity instance itself, so the button handlers and render see the
     * same values.
     */
    private final CrossingGateBlockEntity gate;

    public GateLengthScreen(CrossingGateBlockEntity gate) {
        super(Component.m_237113_("Adjust Gate Settings"));
        this.gate = gate;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Every button shares the x offset centerX-50, and its y offset steps by 20 from
        // centerY-30 down to centerY+50. The text lines drawn in render sit above the buttons at
        // -75, -60 and -45.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        //Increase arm length button
        this.m_142416_(Button.m_253074_(Component.m_237113_("Increase Length"), btn -> {
            // Clamped to 16; at length 16 a press computes min(17, 16) = 16 and still sends a
            // packet with that same value.
            int newLength = Math.min(gate.getArmLength() + 1, 16);
            gate.setArmLength(newLength);
            ModPacketHandler.sendToServer(new SetGateLengthPacket(gate.m_58899_(), newLength, gate.getLowerDelaySeconds(), false));
        }).m_252794_(centerX - 50, centerY - 30).m_253046_(100, 20).m_253136_());
        //Decrease arm length button
        this.m_142416_(Button.m_253074_(Component.m_237113_("Decrease Length"), btn -> {
            // Floor of 1, so this screen never takes the arm to zero length; at length 1 a press
            // resends 1.
            int newLength = Math.max(gate.getArmLength() - 1, 1);
            gate.setArmLength(newLength);
            ModPacketHandler.sendToServer(new SetGateLengthPacket(gate.m_58899_(), newLength, gate.getLowerDelaySeconds(), false));
        }).m_252794_(centerX - 50, centerY - 10).m_253046_(100, 20).m_253136_());


        //Toggle lights on arm button
        this.m_142416_(Button.m_253074_(Component.m_237113_("Toggle Lights"), btn -> {
            // The count changes locally first; this is the only handler that passes true as the
            // packet's last argument, along with the unchanged length and delay.
            gate.toggleGateLightCount();
            ModPacketHandler.sendToServer(new SetGateLengthPacket(gate.m_58899_(), gate.getArmLength(), gate.getLowerDelaySeconds(), true));
        }).m_252794_(centerX - 50, centerY + 10).m_253046_(100, 20).m_253136_());
        //Increase gate lowering delay
        this.m_142416_(Button.m_253074_(Component.m_237113_("Increase Delay"), btn -> {
            // Each press adds one second; the packet carries the new delay together with the
            // unchanged arm length.
            int newDelay = gate.getLowerDelaySeconds() + 1;
            gate.setLowerDelaySeconds(newDelay);
            ModPacketHandler.sendToServer(new SetGateLengthPacket(gate.m_58899_(), gate.getArmLength(), newDelay, false));
        }).m_252794_(centerX - 50, centerY + 30).m_253046_(100, 20).m_253136_());
        //Decrease gate lowering delay
        this.m_142416_(Button.m_253074_(Component.m_237113_("Decrease Delay"), btn -> {
            // Floored at 0, so pressing at a delay of 0 sends 0 again rather than a negative
            // value.
            int newDelay = Math.max(gate.getLowerDelaySeconds() - 1, 0);
            gate.setLowerDelaySeconds(newDelay);
            ModPacketHandler.sendToServer(new SetGateLengthPacket(gate.m_58899_(), gate.getArmLength(), newDelay, false));
        }).m_252794_(centerX - 50, centerY + 50).m_253046_(100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first and super draws the buttons, so the status text drawn
        // afterwards sits on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // The values are re-read every frame, so button changes appear without waiting for any
        // reply from the server.
        guiGraphics.m_280137_(this.f_96547_, "Current Arm Length: " + gate.getArmLength(), this.f_96543_ / 2, this.f_96544_ / 2 - 75, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, "Gate Lights: " + gate.getGateLightCount(), this.f_96543_ / 2, this.f_96544_ / 2 - 60, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, "Gate Delay: " + gate.getLowerDelaySeconds() + "s", this.f_96543_ / 2, this.f_96544_ / 2 - 45, 0xFFFFFF);
    }
}
