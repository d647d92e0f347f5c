// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public void m_128347_(String key, double value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128365_(String key, CompoundTag value) { values.put(key, value); }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public CompoundTag m_128423_(String key) { return (CompoundTag) values.get(key); }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public double m_128459_(String key) { return values.get(key) instanceof Double value ? value : 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public Set<String> m_128431_() { return values.keySet(); }

    /**
     * Prints Java map form such as {LastDeathX=1.5}, where Minecraft's tags print SNBT such as
     * {LastDeathX:1.5d}.
     */
    @Override
    public String toString() { return values.toString(); }
}
