/*
 * Holds the common weapon settings in one spec built by a static block. A murasama section holds
 * the kill threshold, inactivity timeout and extra damage, and a murasama_infinity section holds
 * the looting level. register() hands the spec to Forge as a COMMON config.
 */
package org.example.xianziyu.murasama.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.example.xianziyu.murasama.MurasamaMod;

@Mod.EventBusSubscriber(modid = MurasamaMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class MurasamaConfig {
    public static final ForgeConfigSpec SPEC;
    //声明村正杀怪数量
    public static final ForgeConfigSpec.IntValue KILL_COUNT_THRESHOLD;
    // 失去充能的时间
    public static final ForgeConfigSpec.IntValue INACTIVITY_TIMEOUT_SECONDS;
    // 加成的伤害
    public static final ForgeConfigSpec.DoubleValue ADDITIONAL_DAMAGE_PERCENT;
    // 抢夺等级
    public static final ForgeConfigSpec.IntValue LOOTING_LEVEL;
    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push opens a section that prefixes the keys that follow, so the first key is stored as
        // murasama.killCountThreshold. Each push needs the matching pop below before the next
        // section opens.
        builder.comment("Murasama Weapon Settings\n鬼妖村正设置").push("murasama");

        // 添加详细的中英文注释
        KILL_COUNT_THRESHOLD = builder
                .comment("Number of kills required to activate Murasama.\n鬼妖村正充能所需的击杀数。")
                .defineInRange("killCountThreshold", 30, 1, Integer.MAX_VALUE);

        // defineInRange makes Forge check the stored value against the bounds; here the bounds are
        // at least 1 second, with a default of 15.
        INACTIVITY_TIMEOUT_SECONDS = builder
                .comment("Seconds of inactivity (no attack) before Murasama deactivates.\n在无攻击行为后鬼妖村正失去能量的时间（秒）。")
                .defineInRange("inactivityTimeoutSeconds", 15, 1, Integer.MAX_VALUE);

        // Accepts 0.0 to 100.0, with a default of 0.10.
        ADDITIONAL_DAMAGE_PERCENT = builder
                .comment("Additional damage percentage (as a percentage of the target's max health) when Murasama is unsheathed.\n鬼妖村正出鞘时附加的伤害百分比（目标最大生命值的百分比）。")
                .defineInRange("additionalDamagePercent", 0.10, 0.0, 100.0);
        builder.pop();
        builder.comment("Murasama Infinity Weapon Settings\n无尽村正设置").push("murasama_infinity");
        // Limited to 0 through 255, with a default of 10.
        LOOTING_LEVEL = builder
                .comment("Looting level for Murasama Infinity.\n无尽村正的抢夺等级。")
                .defineInRange("lootingLevel", 10, 0, 255);
        builder.pop();
        SPEC = builder.build();
    }

    /**
     * 让配置文件在模组加载时自动生成
     */
    public static void register() {
        // As a COMMON config, the same file is loaded on both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC);
    }
}
