/*
 * Registers the soul_form mob effect, a neutral SoulFormEffect, under fenrebex; the scroll applies
 * it and ModEvents checks for it through SOUL_FORM.get().
 */
package me.fenrebex.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "fenrebex");

    public static final RegistryObject<MobEffect> SOUL_FORM = EFFECTS.register("soul_form",
            () -> new SoulFormEffect(MobEffectCategory.NEUTRAL, 0xCCCCCC));
}
