/*
 * Registers the soul return scroll as a FenreBexScrollItem under fenrebex. ModCreativeModeTabs
 * reaches it through SOUL_RETURN_SCROLL.get() for its tab icon and contents.
 */
package me.fenrebex.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "fenrebex");

    public static final RegistryObject<Item> SOUL_RETURN_SCROLL = ITEMS.register("soul_return_scroll",
            () -> new FenreBexScrollItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON)
                    .setNoRepair()));
}
