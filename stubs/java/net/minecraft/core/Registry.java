// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: read access to a registry.
package net.minecraft.core;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** The entry under this id, or null when there is none. */
    @Nullable
    T m_7745_(ResourceLocation id);
}
