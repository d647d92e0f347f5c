/*
 * Forge event handlers that record where a player last died and enforce the limits of soul form.
 * onPlayerDeath stores the death position and dimension id in a FenreBexData compound inside the
 * player's persistent data. onPlayerClone carries that compound to the respawned player, and
 * FenreBexScrollItem reads it when it is bound. The other four handlers act only while the player
 * has SOUL_FORM: they cancel block right-clicks, block breaking, use of configured items, and four
 * damage types.
 */
package me.fenrebex.event;

import me.fenrebex.Config;
import me.fenrebex.effect.ModEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "fenrebex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Each death replaces the whole FenreBexData compound, so only the latest death
            // location is kept.
            CompoundTag persistentData = player.getPersistentData();

            // Создаем отдельный compound tag для наших данных
            CompoundTag fenreBexData = new CompoundTag();
            fenreBexData.m_128347_("LastDeathX", player.m_20185_());
            fenreBexData.m_128347_("LastDeathY", player.m_20186_());
            fenreBexData.m_128347_("LastDeathZ", player.m_20189_());
            // The dimension is stored as the string form of the level key's location, which the
            // scroll later turns back into a ResourceLocation to rebuild the key.
            fenreBexData.m_128359_("LastDeathDimension", player.m_9236_().m_46472_().m_135782_().toString());

            persistentData.m_128365_("FenreBexData", fenreBexData);

            System.out.println("[FenreBex] Player died at: " +
                    player.m_20185_() + ", " + player.m_20186_() + ", " + player.m_20189_() +
                    " in dimension: " + player.m_9236_().m_46472_().m_135782_().toString());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only clones caused by death copy the data. The respawned player is a separate entity
        // with its own persistent data, so without this step the scroll would find no death
        // location after respawn.
        if (event.isWasDeath()) {
            CompoundTag oldData = event.getOriginal().getPersistentData();
            CompoundTag newData = event.getEntity().getPersistentData();

            if (oldData.m_128441_("FenreBexData")) {
                newData.m_128365_("FenreBexData", oldData.m_128423_("FenreBexData"));
                System.out.println("[FenreBex] Copied death data to respawned player");
            }
        }
    }

    @SubscribeEvent
    public static void onBlockInteraction(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player.m_21023_(ModEffects.SOUL_FORM.get())) {
            // The cancel runs on both sides, while the message is sent only where f_46443_ is
            // false.
            event.setCanceled(true);
            if (!player.m_9236_().f_46443_) {
                player.m_5661_(Component.m_237115_("effect.fenrebex.soul_form.cannot_place"), true);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (player.m_21023_(ModEffects.SOUL_FORM.get())) {
            // Cancelling BreakSpeed, rather than a break event, is what keeps the block from being
            // mined here.
            event.setCanceled(true);
            if (!player.m_9236_().f_46443_) {
                player.m_5661_(Component.m_237115_("effect.fenrebex.soul_form.cannot_break"), true);
            }
        }
    }

    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        if (player.m_21023_(ModEffects.SOUL_FORM.get())) {

            // Проверяем предмет по черному списку
            String itemName = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
            if (Config.SOUL_FORM_BLACKLISTED_ITEMS.get().contains(itemName)) {
                event.setCanceled(true);
                if (!player.m_9236_().f_46443_) {
                    player.m_5661_(Component.m_237110_("effect.fenrebex.soul_form.cannot_use_item",
                            stack.m_41611_()), true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.m_21023_(ModEffects.SOUL_FORM.get())) {
                // Эти типы урона не действуют в форме души
                DamageSource source = event.getSource();

                // Only these four damage types are cancelled, each by its own check; any other
                // source proceeds as normal.
                if (source.m_276093_(DamageTypes.f_268722_)) {
                    event.setCanceled(true);
                    return;
                }

                if (source.m_276093_(DamageTypes.f_268493_)) {
                    event.setCanceled(true);
                    return;
                }

                if (source.m_276093_(DamageTypes.f_268515_)) {
                    event.setCanceled(true);
                    return;
                }

                if (source.m_276093_(DamageTypes.f_268724_)) {
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }
}
