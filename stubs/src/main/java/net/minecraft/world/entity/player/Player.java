// Stand-in for Minecraft's player: the level it is in.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

public record Player(Level m_9236_) {}
