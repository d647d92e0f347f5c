// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public final boolean f_46443_;
    public final Map<UUID, Player> players = new HashMap<>();
    private final ResourceKey<Level> dimension;
    private final MinecraftServer server;

    protected Level(MinecraftServer server, ResourceKey<Level> dimension, boolean isClientSide) {
        this.server = server;
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public Player m_46003_(UUID uuid) { return players.get(uuid); }
    public MinecraftServer m_7654_() { return server; }
}
