/*
 * On the server, a click on a relay case stores that relay's packed position in the item's tag. A
 * later click on another block entity toggles its link to the stored relay.
 * SafetranBellBlockEntity and WCHBellBlockEntity targets also receive the relay position, or null
 * once unlinked.
 */
package com.example.trafficcontrol.item;

import com.example.trafficcontrol.blockentity.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PairingItem extends Item {
    public PairingItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The client returns SUCCESS without acting, so the tag and the links change only on the
        // server.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        BlockPos pos = context.m_8083_();
        CompoundTag tag = context.m_43722_().m_41784_();
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof RelayCaseBlockEntity) {
            tag.m_128356_("RelayPos", pos.m_121878_());
            return InteractionResult.SUCCESS;
        }
        // Passes when there is no block entity here or no relay has been stored yet.
        if (be == null || !tag.m_128441_("RelayPos")) return InteractionResult.PASS;
        BlockPos relayPos = BlockPos.m_122022_(tag.m_128454_("RelayPos"));
        // Also passes if the stored position no longer holds a relay case.
        if (!(level.m_7702_(relayPos) instanceof RelayCaseBlockEntity relay)) return InteractionResult.PASS;

        boolean linked = relay.linkComponent(pos);
        // A false result from linkComponent leads to unlinking. As the pairing test shows, a
        // second click on a linked block removes it.
        if (!linked) relay.unlinkComponent(pos);
        relay.m_6596_();
        if (be instanceof SafetranBellBlockEntity bell) bell.setRelay(linked ? relayPos : null);
        if (be instanceof WCHBellBlockEntity bell) bell.setRelay(linked ? relayPos : null);
        return InteractionResult.SUCCESS;
    }
}
