// Stand-in for Minecraft's world: block entities, powered positions, sounds played.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Signals come only from positions in powered, whatever the direction, unlike Minecraft's
 * redstone; placing keeps no block state, every position counts as loaded, block updates do
 * nothing and sounds are only listed.
 */
public class Level {
    public final boolean f_46443_;
    public final Set<BlockPos> powered = new HashSet<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        if (state.m_60734_() instanceof EntityBlock block) {
            blockEntities.put(pos, block.m_142194_(pos, state));
            blockEntities.get(pos).m_142339_(this);
        }
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46805_(BlockPos pos) { return true; }
    public boolean m_276987_(BlockPos pos, Direction direction) { return powered.contains(pos); }
    public boolean m_276867_(BlockPos pos) { return Arrays.stream(Direction.values()).anyMatch(d -> m_276987_(pos.m_121945_(d), d)); }
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity be : blockEntities.values()) {
            BlockEntityTicker ticker = ((EntityBlock) be.m_58900_().m_60734_()).m_142354_(this, be.m_58900_(), be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), be.m_58900_(), be);
        }
    }
}
