// Stand-in for Minecraft's button; its builder is the button itself.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(OnPress onPress) {
    public static Button m_253074_(Component message, OnPress onPress) { return new Button(onPress); }
    /**
     * Ignores position and size here, unlike Minecraft's builder.
     */
    public Button m_252794_(int x, int y) { return this; }
    public Button m_253046_(int width, int height) { return this; }
    public Button m_253136_() { return this; }
    public void m_5691_() { onPress.m_93750_(this); }

    public interface OnPress { void m_93750_(Button button); }
}
