// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: a change to an attribute; every modifier the mod makes adds its amount.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final double amount;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
    }

    public UUID getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public enum Operation {
        ADDITION
    }
}
