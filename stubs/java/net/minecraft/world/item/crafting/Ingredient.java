// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a repair ingredient; the stand-in has no recipes, so only the empty one.
package net.minecraft.world.item.crafting;

public class Ingredient {
    public static final Ingredient f_43901_ = new Ingredient();
}
