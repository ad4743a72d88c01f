// Stand-in for Minecraft's client: the screen it shows.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Fixed 320 by 240 here; Minecraft passes the window's scaled size.
        screen.m_6575_(this, 320, 240);
    }
}
