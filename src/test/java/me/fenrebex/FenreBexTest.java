/*
 * Checks the mod end to end. The static block loads it once as Forge would and registers a milk
 * bucket item, and each test gets a fresh server with an overworld and a nether plus a player
 * named Steve holding a new scroll. Helpers drive the order the mod expects: die records a death
 * in a level and moves the player back to the overworld, use sets sneaking, uses the held item and
 * ticks, and bindToDeathIn runs die and then a sneaking use. Messages are read from lastMessage as
 * a translation key followed by its arguments, and config options a test changes are reset after
 * each test.
 */
package me.fenrebex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import me.fenrebex.effect.*;
import me.fenrebex.event.*;
import me.fenrebex.item.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

// The mod as Forge loads it: the @Mod class constructed and ModEvents on the Forge bus.
class FenreBexTest {
    /**
     * Key prefixes for messages: for example SCROLL + "bound" is
     * item.fenrebex.soul_return_scroll.bound.
     */
    static final String SCROLL = "item.fenrebex.soul_return_scroll.", SOUL = "effect.fenrebex.soul_form.";
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * Registered below as minecraft:milk_bucket, an id the default blacklist holds, so a soul
     * holding it has item use refused.
     */
    static final Item MILK = new Item(new Item.Properties());

    static {
        new FenreBex();
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
        ForgeRegistries.ITEMS.register("minecraft:milk_bucket", MILK);
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel overworld = new ServerLevel(server, Level.f_46428_);
    final ServerLevel nether = new ServerLevel(server, Level.f_46429_);
    /**
     * Built before scroll reads the player's hand, so scroll is the very stack the player holds
     * and shows whatever the mod does to it.
     */
    final ServerPlayer player = holdingScroll(new ServerPlayer(overworld, "Steve", UUID.randomUUID()));
    final ItemStack scroll = player.m_21120_(HAND);

    /**
     * Resets the two options tests change to the defaults the loading test expects, so no test
     * sees another test's setting.
     */
    @AfterEach
    void restoreConfig() {
        Config.CONSUME_SCROLL_AFTER_USE.set(true);
        Config.SOUL_FORM_ALLOW_FLIGHT.set(true);
    }

    static ServerPlayer holdingScroll(ServerPlayer player) {
        player.m_21008_(HAND, new ItemStack(ModItems.SOUL_RETURN_SCROLL.get()));
        return player;
    }

    // Dies at 1.5 64 -3 in the level and comes back to the overworld.
    void die(ServerPlayer player, ServerLevel level) {
        player.m_8999_(level, 1.5, 64, -3, 0, 0);
        // Posted while the player stands in the given level, so that level and spot are what gets
        // recorded.
        post(new LivingDeathEvent(player));
        // Without this move the player would already stand on the death spot, and the teleport
        // checks would pass trivially.
        player.m_8999_(overworld, 0, 0, 0, 0, 0);
    }

    void bindToDeathIn(ServerPlayer player, ServerLevel level) {
        die(player, level);
        use(player, true, 0);
    }

    /**
     * Sneaking stays as set afterwards, so each call must state it; the item is used in the
     * player's current level, and then the player ticks ticks times.
     */
    static void use(ServerPlayer player, boolean sneaking, int ticks) {
        player.m_20260_(sneaking);
        player.m_21120_(HAND).m_41720_().m_7203_(player.m_9236_(), player, HAND);
        for (int i = 0; i < ticks; i++) {
            player.m_8119_();
        }
    }

    static void enterSoulForm(ServerPlayer player, int ticks) {
        player.m_7292_(new MobEffectInstance(ModEffects.SOUL_FORM.get(), ticks));
    }

    static String message(ServerPlayer player) {
        // Only the latest message is kept, so each check must follow the call that sent it.
        return player.lastMessage.getString();
    }

    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    @Test
    void loadingRegistersTheScrollTheEffectTheTabAndTheConfig() {
        assertEquals("fenrebex:soul_return_scroll", ForgeRegistries.ITEMS.getKey(scroll.m_41720_()).toString());
        assertEquals("fenrebex:soul_form", ForgeRegistries.MOB_EFFECTS.getKey(ModEffects.SOUL_FORM.get()).toString());
        assertSame(scroll.m_41720_(), ModCreativeModeTabs.SOUL_RETURN_TAB.get().m_260957_().get(0).m_41720_());
        assertEquals(List.of(30, true, true, List.of("minecraft:milk_bucket", "minecraft:enchanted_golden_apple")),
                List.of(Config.SOUL_FORM_DURATION.get(), Config.CONSUME_SCROLL_AFTER_USE.get(), Config.SOUL_FORM_ALLOW_FLIGHT.get(),
                        Config.SOUL_FORM_BLACKLISTED_ITEMS.get()));
    }

    @Test
    void deathIsRecordedAndCopiedOnRespawnOnly() {
        die(player, nether);
        // Keys appear in the order they were put, because the tag keeps a LinkedHashMap.
        assertEquals("{LastDeathX=1.5, LastDeathY=64.0, LastDeathZ=-3.0, LastDeathDimension=minecraft:the_nether}",
                player.getPersistentData().m_128469_("FenreBexData").toString());
        // Only a clone made after a death (wasDeath true) may carry FenreBexData.
        for (boolean wasDeath : new boolean[]{true, false}) {
            ServerPlayer clone = new ServerPlayer(overworld, "Steve", player.m_20148_());
            post(new PlayerEvent.Clone(clone, player, wasDeath));
            assertEquals(wasDeath, clone.getPersistentData().m_128441_("FenreBexData"));
        }
    }

    @Test
    void sneakUseBindsTheScrollWhichTheQueriesRead() {
        assertNull(FenreBexScrollItem.getDeathDimension(scroll));
        bindToDeathIn(player, nether);
        assertEquals(SCROLL + "bound", message(player));
        assertEquals(player.m_20148_(), FenreBexScrollItem.getBoundPlayerId(scroll));
        assertArrayEquals(new double[]{1.5, 64, -3}, FenreBexScrollItem.getDeathLocation(scroll));
        assertEquals("minecraft:the_nether", FenreBexScrollItem.getDeathDimension(scroll));
        scroll.m_41774_(1);
        assertFalse(FenreBexScrollItem.isBound(scroll));
    }

    @Test
    void usingTheScrollChargesThenReturnsToTheDeathInSoulFormAndUsesItUp() {
        bindToDeathIn(player, nether);
        use(player, false, 6);
        assertEquals(SCROLL + "charging 12", message(player));
        // A second use run for 40 ticks completes the return; consuming is on by default, so the
        // scroll reports used.
        use(player, false, 40);
        assertSame(player, nether.m_46003_(player.m_20148_()));
        assertEquals(List.of(1.5, 64.0, -3.0), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        assertEquals(600, player.m_21124_(ModEffects.SOUL_FORM.get()).m_19557_());
        assertTrue(scroll.m_41619_());
        assertEquals(SCROLL + "used", message(player));
    }

    @Test
    void withConsumeScrollOffTheScrollIsKeptAndTheSameDimensionNeedsNoServer() {
        Config.CONSUME_SCROLL_AFTER_USE.set(false);
        // With no levels left on the server, a success shows that returning within the current
        // dimension needs no lookup of a level.
        server.levels.clear();
        bindToDeathIn(player, overworld);
        use(player, false, 40);
        assertEquals(-3, player.m_20189_());
        assertFalse(scroll.m_41619_());
        assertEquals(SCROLL + "teleported", message(player));
    }

    @Test
    void useIsRefusedUnboundUndeadToAnotherPlayerWithoutTheDimensionInSoulFormAndToAFakePlayer() {
        assertRefused(player, "not_bound");
        use(player, true, 0);
        assertEquals(SCROLL + "no_death", message(player));
        assertRefused(player, "no_death");
        bindToDeathIn(player, nether);
        ServerPlayer other = new ServerPlayer(overworld, "Alex", UUID.randomUUID());
        other.m_21008_(HAND, scroll);
        assertRefused(other, "wrong_player");
        server.levels.remove(Level.f_46429_);
        assertRefused(player, "dimension_unavailable");
        // The nether is still missing at this point, so already_in_soul_form is reported ahead of
        // dimension_unavailable.
        enterSoulForm(player, 100);
        assertRefused(player, "already_in_soul_form");

        // A FakePlayer that dies and then sneak-uses its scroll leaves m_41783_ null on that
        // scroll.
        FakePlayer fake = new FakePlayer(overworld, "[Deployer]");
        bindToDeathIn(holdingScroll(fake), overworld);
        assertNull(fake.m_21120_(HAND).m_41783_());
    }

    /**
     * Forty ticks are enough to finish a valid charge, so a success would end on teleported or
     * used rather than the refusal key.
     */
    static void assertRefused(ServerPlayer user, String key) {
        use(user, false, 40);
        assertEquals(SCROLL + key, message(user));
    }

    @Test
    void soulFormPutsOnItsEffectsKeepsThemAndTakesThemOffAndAllowsFlightOnlyWhenSet() {
        // A duration of 2 ends on the second tick: the tick at 291 takes it to 1, and the one at
        // 294 takes it to 0, which removes it.
        enterSoulForm(player, 2);
        assertEquals(254, player.m_21124_(MobEffects.f_19613_).m_19564_());
        assertEquals(254, player.m_21124_(MobEffects.f_19606_).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19609_) && player.m_21023_(MobEffects.f_19607_) && player.m_150110_().f_35936_);
        assertEquals(SOUL + "applied", message(player));
        // Invisibility and mayfly are taken away by hand; one tick puts both back, so the effect
        // restores them while it lasts.
        player.m_21195_(MobEffects.f_19609_);
        player.m_150110_().f_35936_ = false;
        player.m_8119_();
        assertTrue(player.m_21023_(MobEffects.f_19609_) && player.m_150110_().f_35936_);
        // f_35935_ is set so that the end of the effect can be seen to clear it as well as mayfly.
        player.m_150110_().f_35935_ = true;
        player.m_8119_();
        assertTrue(player.m_21220_().isEmpty());
        assertFalse(player.m_150110_().f_35936_ || player.m_150110_().f_35935_);
        assertEquals(SOUL + "ended", message(player));

        Config.SOUL_FORM_ALLOW_FLIGHT.set(false);
        enterSoulForm(player, 2);
        // With flight disabled in the config, the effect leaves mayfly off.
        player.m_8119_();
        assertFalse(player.m_150110_().f_35936_);
    }

    @Test
    void aSoulCannotPlaceBreakUseBlacklistedItemsOrTakeDrownWitherMagicOrVoidDamage() {
        player.m_21008_(HAND, new ItemStack(MILK));
        // None of these events is cancelled outside soul form, so the cancellations below come
        // from the effect.
        assertFalse(post(new PlayerInteractEvent.RightClickBlock(player, HAND)) || post(new PlayerEvent.BreakSpeed(player))
                || post(new PlayerInteractEvent.RightClickItem(player, HAND))
                || post(new LivingAttackEvent(player, new DamageSource(DamageTypes.f_268722_))));
        enterSoulForm(player, 100);
        assertTrue(post(new PlayerInteractEvent.RightClickBlock(player, HAND)));
        assertEquals(SOUL + "cannot_place", message(player));
        assertTrue(post(new PlayerEvent.BreakSpeed(player)));
        assertEquals(SOUL + "cannot_break", message(player));
        assertTrue(post(new PlayerInteractEvent.RightClickItem(player, HAND)));
        assertEquals(SOUL + "cannot_use_item item.minecraft.milk_bucket", message(player));
        // Drown, wither, magic and fell_out_of_world damage are all cancelled for a soul, while
        // the fall damage below goes through.
        for (var type : List.of(DamageTypes.f_268722_, DamageTypes.f_268493_, DamageTypes.f_268515_, DamageTypes.f_268724_)) {
            assertTrue(post(new LivingAttackEvent(player, new DamageSource(type))), type.toString());
        }
        assertFalse(post(new LivingAttackEvent(player, new DamageSource(DamageTypes.f_268671_))));
        player.m_21008_(HAND, scroll);
        assertFalse(post(new PlayerInteractEvent.RightClickItem(player, HAND)));
    }

    @Test
    void theTooltipShowsTheBindingAndTheDeathSpot() {
        List<Component> lines = new ArrayList<>();
        scroll.m_41720_().m_7373_(scroll, overworld, lines, null);
        bindToDeathIn(player, overworld);
        // Both tooltips go into one list: the unbound scroll adds three lines and the bound one
        // adds five, and the coordinates print as doubles, so 64 shows as 64.0.
        scroll.m_41720_().m_7373_(scroll, overworld, lines, null);
        assertEquals(List.of("unbound", "how_to_use", "how_to_bind", "bound_to Steve", "death_location 1.5 64.0 -3.0",
                "dimension minecraft:overworld", "how_to_use", "how_to_bind"),
                lines.stream().map(line -> line.getString().replace(SCROLL, "")).toList());
    }
}
