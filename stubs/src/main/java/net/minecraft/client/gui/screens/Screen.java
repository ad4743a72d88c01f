// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Button> f_169369_ = new ArrayList<>();
    protected int f_96543_, f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {}

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = new Font();
        m_7856_();
    }

    protected void m_7856_() {}
    protected Button m_142416_(Button widget) { f_169369_.add(widget); return widget; }
    public void m_280273_(GuiGraphics graphics) {}
    /**
     * Draws nothing here, unlike Minecraft, which renders the added widgets.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {}
}
