// Stand-in for Minecraft's GUI graphics: keeps the strings drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> strings = new ArrayList<>();

    /**
     * Only records the text; Minecraft draws it centred in the given colour.
     */
    public void m_280137_(Font font, String text, int x, int y, int color) { strings.add(text); }
}
