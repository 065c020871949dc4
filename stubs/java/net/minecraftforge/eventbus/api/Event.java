// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
