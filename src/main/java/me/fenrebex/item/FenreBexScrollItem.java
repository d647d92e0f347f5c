/*
 * Implements a scroll bound to one player and their last recorded death place, which returns them
 * there in soul form. Using it while m_6144_ is true binds it: the player's UUID goes onto the
 * stack tag, and the LastDeath values from ModEvents' FenreBexData are copied into the stack's own
 * Death keys. A plain use checks binding, owner, stored location and current soul form, then
 * starts a 40-tick use. m_5929_ reports charge progress, and m_5922_ teleports the player, applies
 * SOUL_FORM and may consume the stack. The static helpers read the same tag for other code.
 */
package me.fenrebex.item;

import java.util.List;
import java.util.UUID;

import me.fenrebex.Config;
import me.fenrebex.effect.ModEffects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayer;

import org.jetbrains.annotations.Nullable;

public class FenreBexScrollItem extends Item {
    /**
     * These keys live on the stack's own tag. They differ from the LastDeath keys that ModEvents
     * writes to player data, and only the binding branch of m_7203_ copies values across.
     */
    private static final String TAG_BOUND_PLAYER = "BoundPlayer";
    private static final String TAG_DEATH_X = "DeathX";
    private static final String TAG_DEATH_Y = "DeathY";
    private static final String TAG_DEATH_Z = "DeathZ";
    private static final String TAG_DEATH_DIMENSION = "DeathDimension";

    public FenreBexScrollItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // FakePlayer users get m_19100_ at once, so they can neither bind nor use the scroll.
        if (player instanceof FakePlayer) {
            return InteractionResultHolder.m_19100_(stack);
        }

        if (player.m_6144_()) {
            if (!level.f_46443_) {
                // The owner UUID is written before death data is looked up. A player with no
                // recorded death therefore still ends up owning the stack, which then fails the
                // no_death check on a plain use and reports false from isBound. Binding also
                // replaces any earlier owner and location without checking them.
                CompoundTag tag = stack.m_41784_();
                tag.m_128362_(TAG_BOUND_PLAYER, player.m_20148_());

                CompoundTag persistentData = player.getPersistentData();

                System.out.println("[FenreBex] Checking for death data...");
                System.out.println("[FenreBex] Persistent data keys: " + persistentData.m_128431_());

                if (persistentData.m_128441_("FenreBexData")) {
                    CompoundTag fenreBexData = persistentData.m_128469_("FenreBexData");
                    System.out.println("[FenreBex] Found FenreBexData: " + fenreBexData);

                    // Only LastDeathX is tested; Y, Z and the dimension are copied as read,
                    // whether or not they are present.
                    if (fenreBexData.m_128441_("LastDeathX")) {
                        tag.m_128347_(TAG_DEATH_X, fenreBexData.m_128459_("LastDeathX"));
                        tag.m_128347_(TAG_DEATH_Y, fenreBexData.m_128459_("LastDeathY"));
                        tag.m_128347_(TAG_DEATH_Z, fenreBexData.m_128459_("LastDeathZ"));
                        tag.m_128359_(TAG_DEATH_DIMENSION, fenreBexData.m_128461_("LastDeathDimension"));

                        player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.bound")
                                .m_130940_(ChatFormatting.GREEN), true);
                        System.out.println("[FenreBex] Bound scroll with death location: " +
                                fenreBexData.m_128459_("LastDeathX") + ", " +
                                fenreBexData.m_128459_("LastDeathY") + ", " +
                                fenreBexData.m_128459_("LastDeathZ"));
                    } else {
                        player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.no_death")
                                .m_130940_(ChatFormatting.RED), true);
                        System.out.println("[FenreBex] No death coordinates in FenreBexData");
                    }
                } else {
                    player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.no_death")
                            .m_130940_(ChatFormatting.RED), true);
                    System.out.println("[FenreBex] No FenreBexData found for player");
                }
            }
            // The binding branch returns here on both sides and never starts the use, even when it
            // found no death data.
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        // On a plain use the checks run in this order, and the first failure returns m_19100_ on
        // both sides, with its message sent only where f_46443_ is false: no tag or owner gives
        // not_bound, another player's UUID gives wrong_player, a missing DeathX gives no_death,
        // and an active SOUL_FORM gives already_in_soul_form.
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128403_(TAG_BOUND_PLAYER)) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.not_bound")
                        .m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        UUID boundPlayerId = tag.m_128342_(TAG_BOUND_PLAYER);
        if (!boundPlayerId.equals(player.m_20148_())) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.wrong_player")
                        .m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!tag.m_128441_(TAG_DEATH_X)) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.no_death")
                        .m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        if (player.m_21023_(ModEffects.SOUL_FORM.get())) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.already_in_soul_form")
                        .m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        player.m_6672_(hand);

        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int count) {
        if (livingEntity instanceof Player player && !level.f_46443_) {
            // useDuration is m_8105_ minus count. For example, count 35 gives 40 - 35 = 5, a
            // multiple of 5, so progress is 5 * 100 / 40 = 12 after integer division; count 20
            // gives 20 and 50. Multiplying before dividing keeps small values from truncating to
            // 0.
            int useDuration = m_8105_(stack) - count;

            if (useDuration % 5 == 0) { // Каждые 5 тиков
                int progress = useDuration * 100 / m_8105_(stack);
                player.m_5661_(Component.m_237110_("item.fenrebex.soul_return_scroll.charging", progress)
                        .m_130940_(ChatFormatting.YELLOW), true);
            }
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (livingEntity instanceof Player player && !level.f_46443_) {
            CompoundTag tag = stack.m_41783_();
            // A stack with no tag is returned unchanged, with no teleport and no effect.
            if (tag == null) return stack;

            double x = tag.m_128459_(TAG_DEATH_X);
            double y = tag.m_128459_(TAG_DEATH_Y);
            double z = tag.m_128459_(TAG_DEATH_Z);
            String dimensionId = tag.m_128461_(TAG_DEATH_DIMENSION);

            ResourceKey<Level> currentDimension = level.m_46472_();
            // The stored string is turned back into a dimension key so it can be compared with the
            // current level's key; equal keys take the same-dimension m_6021_ path.
            ResourceKey<Level> deathDimension = ResourceKey.m_135785_(
                    Registries.f_256858_,
                    new ResourceLocation(dimensionId)
            );

            if (!currentDimension.equals(deathDimension)) {

                if (player instanceof ServerPlayer serverPlayer) {
                    // The target level is looked up on the player's server. A null result, or a
                    // player that is not a ServerPlayer, shows dimension_unavailable and returns
                    // before any teleport, effect or consumption.
                    ServerLevel targetLevel = serverPlayer.f_8924_.m_129880_(deathDimension);
                    if (targetLevel == null) {
                        player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.dimension_unavailable")
                                .m_130940_(ChatFormatting.RED), true);
                        return stack;
                    }
                    // The player's own m_146908_ and m_146909_ values are passed through
                    // unchanged.
                    serverPlayer.m_8999_(targetLevel, x, y, z, serverPlayer.m_146908_(), serverPlayer.m_146909_());
                } else {
                    player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.dimension_unavailable")
                            .m_130940_(ChatFormatting.RED), true);
                    return stack;
                }
            } else {
                player.m_6021_(x, y, z);
            }

            // Накладываем форму души
            int duration = Config.SOUL_FORM_DURATION.get() * 20;
            player.m_7292_(new MobEffectInstance(ModEffects.SOUL_FORM.get(), duration));

            // Потребляем свиток если нужно
            if (Config.CONSUME_SCROLL_AFTER_USE.get()) {
                stack.m_41774_(1);
                player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.used")
                        .m_130940_(ChatFormatting.GREEN), true);
            } else {
                player.m_5661_(Component.m_237115_("item.fenrebex.soul_return_scroll.teleported")
                        .m_130940_(ChatFormatting.GREEN), true);
            }
        }

        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Forty is both the use length and the divisor in m_5929_'s progress formula, so changing
        // it rescales the reported percentages.
        return 40;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128403_(TAG_BOUND_PLAYER)) {
            UUID playerId = tag.m_128342_(TAG_BOUND_PLAYER);
            // The name falls back to Unknown. The first lookup uses the level itself, and the
            // server's player list is tried only where f_46443_ is false and m_7654_ is not null;
            // with a null level, or when both lookups miss, the name stays Unknown.
            String playerName = "Unknown";

            if (level != null) {
                Player player = level.m_46003_(playerId);
                if (player != null) {
                    playerName = player.m_7755_().getString();
                } else if (!level.f_46443_ && level.m_7654_() != null) {
                    player = level.m_7654_().m_6846_().m_11259_(playerId);
                    if (player != null) {
                        playerName = player.m_7755_().getString();
                    }
                }
            }

            tooltip.add(Component.m_237110_("item.fenrebex.soul_return_scroll.bound_to", playerName)
                    .m_130940_(ChatFormatting.GRAY));

            if (tag.m_128441_(TAG_DEATH_X)) {
                double x = tag.m_128459_(TAG_DEATH_X);
                double y = tag.m_128459_(TAG_DEATH_Y);
                double z = tag.m_128459_(TAG_DEATH_Z);
                String dimension = tag.m_128461_(TAG_DEATH_DIMENSION);

                // String.format shows coordinates to one decimal, so 12.345 prints as 12.3, or as
                // 12,3 in locales that use a decimal comma; the dimension id is shown as the raw
                // stored string.
                tooltip.add(Component.m_237110_("item.fenrebex.soul_return_scroll.death_location",
                                String.format("%.1f", x), String.format("%.1f", y), String.format("%.1f", z))
                        .m_130940_(ChatFormatting.GRAY));
                tooltip.add(Component.m_237110_("item.fenrebex.soul_return_scroll.dimension", dimension)
                        .m_130940_(ChatFormatting.GRAY));
            }
        } else {
            tooltip.add(Component.m_237115_("item.fenrebex.soul_return_scroll.unbound")
                    .m_130940_(ChatFormatting.GRAY));
        }

        // These two usage lines are added for every stack, bound or not.
        tooltip.add(Component.m_237115_("item.fenrebex.soul_return_scroll.how_to_use")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("item.fenrebex.soul_return_scroll.how_to_bind")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }

    /**
     * A stack counts as bound only when m_41619_ is false, m_41782_ is true and the tag holds both
     * an owner UUID and DeathX, so a stack bound without death data reports false.
     */
    public static boolean isBound(ItemStack stack) {
        if (stack.m_41619_() || !stack.m_41782_()) return false;
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128403_(TAG_BOUND_PLAYER) && tag.m_128441_(TAG_DEATH_X);
    }

    /**
     * Each getter returns null whenever isBound is false, so callers must check for null.
     */
    public static UUID getBoundPlayerId(ItemStack stack) {
        if (!isBound(stack)) return null;
        return stack.m_41783_().m_128342_(TAG_BOUND_PLAYER);
    }

    public static double[] getDeathLocation(ItemStack stack) {
        if (!isBound(stack)) return null;
        CompoundTag tag = stack.m_41783_();
        // The order is x, y, z, as written by the binding branch of m_7203_.
        return new double[]{
                tag.m_128459_(TAG_DEATH_X),
                tag.m_128459_(TAG_DEATH_Y),
                tag.m_128459_(TAG_DEATH_Z)
        };
    }

    public static String getDeathDimension(ItemStack stack) {
        if (!isBound(stack)) return null;
        return stack.m_41783_().m_128461_(TAG_DEATH_DIMENSION);
    }
}
