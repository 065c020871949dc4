// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: one registry: ids to entries, in the order they were registered.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Maps ids to entries both ways, refusing a repeated id or value.
 */
public class ForgeRegistry<V> implements Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(String name) {
        this.key = ResourceKey.createRegistryKey(new ResourceLocation(name));
    }

    public ResourceKey<Registry<V>> key() {
        return key;
    }

    public void register(ResourceLocation id, V value) {
        if (entries.containsKey(id) || keys.containsKey(value)) {
            throw new IllegalStateException("Registry " + key.location() + " already holds " + id);
        }
        entries.put(id, value);
        keys.put(value, id);
    }

    /**
     * An unknown id gives null here, while Forge's item registry, which defaults to air, gives
     * air.
     */
    @Nullable
    public V getValue(ResourceLocation id) {
        return entries.get(id);
    }

    @Override
    @Nullable
    public V m_7745_(ResourceLocation id) {
        return getValue(id);
    }

    @Nullable
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public Set<Map.Entry<ResourceLocation, V>> getEntries() {
        return entries.entrySet();
    }
}
