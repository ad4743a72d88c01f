// Stand-in for Forge's deferred register: fills its entries when the bus posts.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Ignores registry, mod id and names; entries are built in registration order.
 */
public class DeferredRegister<T> {
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    public static <T> DeferredRegister<T> create(String registry, String modId) { return new DeferredRegister<>(); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> entry = new RegistryObject<>(factory);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) { bus.addListener(() -> entries.forEach(RegistryObject::create)); }
}
