// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.registries.*;

public class ItemStack {
    private final Item item;
    private int count = 1;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }
    public Item m_41720_() { return item; }

    public Component m_41611_() {
        return Component.m_237115_("item." + ForgeRegistries.ITEMS.getKey(item).toString().replace(':', '.'));
    }

    public CompoundTag m_41784_() {
        if (tag == null) { tag = new CompoundTag(); }
        return tag;
    }

    public CompoundTag m_41783_() { return tag; }
    public boolean m_41782_() { return tag != null; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_41619_() { return count <= 0; }
}
