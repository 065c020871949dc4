/*
 * Defines the client-side config for the on-screen position of the charge/energy display. A static
 * block builds the spec once, with x and y under a ui section, each defaulting to 10 and limited
 * to non-negative values. register() then hands the spec to Forge as a CLIENT config.
 */
package org.example.xianziyu.murasama.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class ClientConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue UI_X;
    public static final ForgeConfigSpec.IntValue UI_Y;
    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Murasama Client UI Settings").push("ui");
        UI_X = builder.comment("X position of the charge/energy display on screen.")
                .defineInRange("x", 10, 0, Integer.MAX_VALUE);
        UI_Y = builder.comment("Y position of the charge/energy display on screen.")
                .defineInRange("y", 10, 0, Integer.MAX_VALUE);
        builder.pop();
        SPEC = builder.build();
    }
    public static void register() {
        // As a CLIENT config, these values live in each player's own file rather than in the
        // shared common one.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SPEC);
    }
}
