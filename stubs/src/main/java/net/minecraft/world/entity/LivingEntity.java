// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = new ItemStack[2];
    private final AttributeMap attributes = new AttributeMap();
    private InteractionHand usingHand;
    private int useRemaining;

    public LivingEntity(Level level, UUID uuid) { super(level, uuid); }

    public void m_7292_(MobEffectInstance instance) {
        MobEffect effect = instance.m_19544_();
        // A repeated effect replaces the held instance outright here, where Minecraft merges it
        // into the one already held.
        if (effects.put(effect, instance) == null && !level.f_46443_) {
            effect.m_6385_(this, attributes, instance.m_19564_());
        }
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public void m_21195_(MobEffect effect) {
        MobEffectInstance removed = effects.remove(effect);
        if (removed != null && !level.f_46443_) { effect.m_6386_(this, attributes, removed.m_19564_()); }
    }

    /**
     * An empty hand gives null here, where Minecraft gives an empty stack.
     */
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public void m_6672_(InteractionHand hand) {
        usingHand = hand;
        useRemaining = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand));
    }

    public void m_8119_() {
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (effects.get(instance.m_19544_()) == instance && !instance.m_19552_(this)) {
                m_21195_(instance.m_19544_());
            }
        }
        if (usingHand != null) {
            ItemStack stack = m_21120_(usingHand);
            stack.m_41720_().m_5929_(level, this, stack, useRemaining);
            if (--useRemaining == 0) {
                m_21008_(usingHand, stack.m_41720_().m_5922_(stack, level, this));
                usingHand = null;
            }
        }
    }
}
