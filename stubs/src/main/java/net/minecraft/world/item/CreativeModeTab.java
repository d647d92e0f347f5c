// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;

public class CreativeModeTab {
    private BiConsumer<Object, Output> displayItems;

    public static Builder builder() { return new Builder(); }

    public List<ItemStack> m_260957_() {
        List<ItemStack> items = new ArrayList<>();
        // Rebuilds the list on every call and passes null where Minecraft passes display
        // parameters.
        displayItems.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        void m_246326_(Item item);
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }

        public Builder m_257501_(BiConsumer<Object, Output> displayItems) {
            tab.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() { return tab; }
    }
}
