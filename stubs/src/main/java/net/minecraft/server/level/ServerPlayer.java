// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;

    public ServerPlayer(ServerLevel level, String name, UUID uuid) {
        super(level, name, uuid);
        this.f_8924_ = level.m_7654_();
        // Joins the level itself here, where in Minecraft the player list does that.
        level.players.put(uuid, this);
    }

    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        level.players.remove(m_20148_());
        level = target;
        target.players.put(m_20148_(), this);
        m_6021_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
