// Stand-in for Forge's registry entry.
package net.minecraftforge.registries;

import java.util.function.Supplier;

/**
 * Throws IllegalStateException where Forge's throws NullPointerException.
 */
public class RegistryObject<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(Supplier<? extends T> factory) { this.factory = factory; }
    void create() { value = factory.get(); }

    public T get() {
        if (value == null) throw new IllegalStateException("Registry Object not present");
        return value;
    }
}
