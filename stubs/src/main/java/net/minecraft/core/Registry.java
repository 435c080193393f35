// Plain stand-in for Minecraft's Registry: ids to entries, in registration order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * register is a plain map put, so a repeated id silently replaces the entry, whereas the game's
 * registry rejects duplicate keys.
 */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<Registry<T>> key() { return key; }

    public T getValue(Identifier id) {
        return entries.get(id);
    }

    public Identifier getKey(T value) {
        for (Map.Entry<Identifier, T> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    public static <T> T register(Registry<T> registry, Identifier id, T value) {
        registry.entries.put(id, value);
        return value;
    }

    @Override
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }
}
