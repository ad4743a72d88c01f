/*
 * Holds the item deferred register. The pairing item is its only direct entry, and ModBlocks adds
 * a BlockItem here for each block.
 */
package com.example.trafficcontrol.registry;

import com.example.trafficcontrol.item.PairingItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "trafficcontrol");

    public static final RegistryObject<Item> PAIRING_ITEM = ITEMS.register("pairing_item", () -> new PairingItem(new Item.Properties()));
}
