// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class, or the instance ones of an object. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Hands the event to each listener whose parameter type accepts it. */
    void post(Event event);
}
