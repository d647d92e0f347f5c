/*
 * Defines the soul form effect, which keeps four helper effects and optional flight on a player
 * while it lasts. m_6385_ grants the helpers and flight at once and sends the applied message,
 * m_6742_ re-grants any helper that is absent or too weak, and m_6386_ strips all four, takes
 * flight back and sends the ended message. Every branch acts only on Player entities whose level
 * has f_46443_ false. Each helper lasts just 40 ticks, so the helpers depend on the repeated
 * m_6742_ refresh to last as long as soul form does.
 */
package me.fenrebex.effect;

import me.fenrebex.Config;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;

public class SoulFormEffect extends MobEffect {

    public SoulFormEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The two amplifier-254 helpers are re-added when absent or when their m_19564_ value is
        // below 254, so an equal or stronger copy is left alone; the two amplifier-0 helpers are
        // checked only for presence.
        if (entity instanceof Player player && !entity.m_9236_().f_46443_) {
            // Слабость 254 уровня, без частиц
            if (!player.m_21023_(MobEffects.f_19613_) ||
                    player.m_21124_(MobEffects.f_19613_).m_19564_() < 254) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19613_, 40, 254, false, false, false));
            }

            // Сопротивление 254 уровня, без частиц
            if (!player.m_21023_(MobEffects.f_19606_) ||
                    player.m_21124_(MobEffects.f_19606_).m_19564_() < 254) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19606_, 40, 254, false, false, false));
            }

            // Невидимость - 1 уровень, без частиц
            if (!player.m_21023_(MobEffects.f_19609_)) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19609_, 40, 0, false, false, false));
            }

            // Огнестойкость - 1 уровень, без частиц
            if (!player.m_21023_(MobEffects.f_19607_)) {
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19607_, 40, 0, false, false, false));
            }

            // Разрешить полет
            if (Config.SOUL_FORM_ALLOW_FLIGHT.get()) {
                player.m_150110_().f_35936_ = true;
                player.m_6885_();
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Этот эффект действует каждый тик
        return true;
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        // Unlike m_6742_, all four helpers are added here without checking what the player already
        // has.
        if (entity instanceof Player player && !entity.m_9236_().f_46443_) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 254, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 254, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 40, 0, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 40, 0, false, false, false));

            if (Config.SOUL_FORM_ALLOW_FLIGHT.get()) {
                player.m_150110_().f_35936_ = true;
                player.m_6885_();
            }

            player.m_5661_(Component.m_237115_("effect.fenrebex.soul_form.applied"), true);
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        if (entity instanceof Player player && !entity.m_9236_().f_46443_) {
            player.m_21195_(MobEffects.f_19613_);
            player.m_21195_(MobEffects.f_19606_);
            player.m_21195_(MobEffects.f_19609_);
            player.m_21195_(MobEffects.f_19607_);

            // Забираем полет
            if (!player.m_150110_().f_35937_) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
            }
            player.m_6885_();

            player.m_5661_(Component.m_237115_("effect.fenrebex.soul_form.ended"), true);
        }
    }

    @Override
    public boolean m_19486_() {
        return false;
    }
}
