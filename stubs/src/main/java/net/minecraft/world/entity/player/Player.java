// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    public Component lastMessage;
    private final Abilities abilities = new Abilities();
    private final String name;

    protected Player(Level level, String name, UUID uuid) {
        super(level, uuid);
        this.name = name;
    }

    public Abilities m_150110_() { return abilities; }
    public void m_6885_() { }

    /**
     * Stores and prints the message instead of sending it to a client as Minecraft does.
     */
    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
        System.out.println((actionBar ? "  [action bar] " : "  [chat] ") + message.getString());
    }

    public Component m_7755_() { return Component.m_237113_(name); }

    public static class Abilities {
        public boolean f_35936_;
        public boolean f_35935_;
        public boolean f_35937_;
    }
}
