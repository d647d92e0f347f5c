// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public abstract class Entity {
    protected Level level;
    protected float yRot;
    protected float xRot;
    private final UUID uuid;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private boolean shiftKeyDown;

    /**
     * The caller supplies the UUID here, where Minecraft's entity constructor picks a random one.
     */
    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID m_20148_() { return uuid; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public Level m_9236_() { return level; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public CompoundTag getPersistentData() { return persistentData; }
}
