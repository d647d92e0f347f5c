// Stand-in for Forge's FakePlayer.
package net.minecraftforge.common.util;

import java.util.*;

import net.minecraft.server.level.*;

public class FakePlayer extends ServerPlayer {
    /**
     * Derives the UUID from the name bytes instead of taking a GameProfile as Forge does.
     */
    public FakePlayer(ServerLevel level, String name) { super(level, name, UUID.nameUUIDFromBytes(name.getBytes())); }
}
