// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

/**
 * Fixed 256 bytes that overflow when exceeded, unlike Minecraft's growing buffer.
 */
public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(256);
    private int reader;

    public void writeInt(int value) { data.putInt(value); }
    public int readInt() { reader += 4; return data.getInt(reader - 4); }
    public void writeBoolean(boolean value) { data.put((byte) (value ? 1 : 0)); }
    public boolean readBoolean() { return data.get(reader++) != 0; }
    public void m_130064_(BlockPos pos) { data.putLong(pos.m_121878_()); }
    public BlockPos m_130135_() { reader += 8; return BlockPos.m_122022_(data.getLong(reader - 8)); }
}
