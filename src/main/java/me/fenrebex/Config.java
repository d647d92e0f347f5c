/*
 * Declares the mod's four tunable settings and builds them into one ForgeConfigSpec, SPEC, inside
 * a static block. Callers read each value with get() at the moment they need it, so the scroll,
 * the soul form effect and the event handlers all see the current setting.
 */
package me.fenrebex;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec.IntValue SOUL_FORM_DURATION;
    public static final ForgeConfigSpec.BooleanValue CONSUME_SCROLL_AFTER_USE;
    public static final ForgeConfigSpec.BooleanValue SOUL_FORM_ALLOW_FLIGHT;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SOUL_FORM_BLACKLISTED_ITEMS;

    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Seconds, clamped to 5..300 with a default of 30; the scroll multiplies this by 20, so
        // the default gives 600 ticks.
        SOUL_FORM_DURATION = builder
                .comment("Duration of soul form effect in seconds")
                .defineInRange("soulFormDuration", 30, 5, 300);

        CONSUME_SCROLL_AFTER_USE = builder
                .comment("Whether the scroll should be consumed after use")
                .define("consumeScroll", true);

        SOUL_FORM_ALLOW_FLIGHT = builder
                .comment("Whether players can fly in soul form")
                .define("soulFormAllowFlight", true);

        // The validator accepts any String, and entries are later matched exactly against item
        // registry key strings such as minecraft:milk_bucket.
        SOUL_FORM_BLACKLISTED_ITEMS = builder
                .comment("Items that cannot be used while in soul form (use item registry names)")
                .defineList("soulFormBlacklistedItems",
                        List.of("minecraft:milk_bucket", "minecraft:enchanted_golden_apple"),
                        obj -> obj instanceof String);

        SPEC = builder.build();
    }
}
