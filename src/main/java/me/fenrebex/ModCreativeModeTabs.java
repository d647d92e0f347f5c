/*
 * Registers one creative-mode tab under the fenrebex namespace whose icon and only entry are the
 * soul return scroll.
 */
package me.fenrebex;

import me.fenrebex.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "fenrebex");

    /**
     * The builder lambdas call ModItems.SOUL_RETURN_SCROLL.get(), so they must not run before the
     * item register has been filled; the title uses the translation key
     * itemGroup.fenrebex.soul_return_tab.
     */
    public static final RegistryObject<CreativeModeTab> SOUL_RETURN_TAB = CREATIVE_MODE_TABS.register("soul_return_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.fenrebex.soul_return_tab"))
                    .m_257737_(() -> new ItemStack(ModItems.SOUL_RETURN_SCROLL.get()))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.SOUL_RETURN_SCROLL.get());
                    })
                    .m_257652_());
}
