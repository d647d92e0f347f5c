// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

public class ForgeRegistry<V> {
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    public void register(String key, V value) { keys.put(value, new ResourceLocation(key)); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
}
