/*
 * Sets the mod up when Forge constructs it for the id fenrebex: the item, effect and creative-tab
 * registers are attached to the mod's own event bus, and Config.SPEC is registered as the common
 * config.
 */
package me.fenrebex;

import me.fenrebex.effect.ModEffects;
import me.fenrebex.item.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("fenrebex")
public class FenreBex {

    public FenreBex() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.ITEMS.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
