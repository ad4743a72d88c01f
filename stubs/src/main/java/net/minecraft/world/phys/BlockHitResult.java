// Stand-in for Minecraft's hit on a block.
package net.minecraft.world.phys;

public class BlockHitResult {}
