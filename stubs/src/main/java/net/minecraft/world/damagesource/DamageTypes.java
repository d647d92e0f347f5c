// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268722_ = create("drown");
    public static final ResourceKey<DamageType> f_268493_ = create("wither");
    public static final ResourceKey<DamageType> f_268515_ = create("magic");
    public static final ResourceKey<DamageType> f_268724_ = create("fell_out_of_world");
    public static final ResourceKey<DamageType> f_268671_ = create("fall");

    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }
}
