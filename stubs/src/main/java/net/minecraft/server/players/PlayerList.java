// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.*;
import net.minecraft.server.level.*;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) { this.server = server; }

    public ServerPlayer m_11259_(UUID uuid) {
        // Scans every level here, where Minecraft's player list keeps a UUID map.
        for (ServerLevel level : server.levels.values()) {
            if (level.m_46003_(uuid) instanceof ServerPlayer player) { return player; }
        }
        return null;
    }
}
