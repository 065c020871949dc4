// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a stack's tag: named numbers.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holds only numbers, unlike the game's CompoundTag, which also holds strings, lists and nested
 * compounds.
 */
public class CompoundTag {
    private final Map<String, Number> tags = new LinkedHashMap<>();

    private Number number(String key) {
        return tags.getOrDefault(key, 0);
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public long m_128454_(String key) {
        return number(key).longValue();
    }

    public void m_128356_(String key, long value) {
        tags.put(key, value);
    }

    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public String toString() {
        return tags.entrySet().stream()
                .map(e -> e.getKey() + ":" + e.getValue() + (e.getValue() instanceof Long ? "L" : e.getValue() instanceof Byte ? "b" : ""))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
