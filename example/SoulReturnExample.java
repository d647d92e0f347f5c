/*
 * Runs the mod once from main through a scripted life of a player named Steve. The mod is loaded
 * as Forge would load it, and a milk bucket item and a server with an overworld and a nether are
 * set up. Steve then dies in the nether, respawns as a new player, binds and uses the scroll, and
 * acts in soul form until it wears off. post prints whether the Forge bus cancelled each event,
 * tick advances the static steve, and step prints his state before each heading.
 */
import java.util.*;

import me.fenrebex.*;
import me.fenrebex.event.*;
import me.fenrebex.item.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.registries.*;

// Plays Forge's and Minecraft's part once through all the mod does.
public class SoulReturnExample {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    static ServerPlayer steve;

    public static void main(String[] args) {
        new FenreBex();
        // Registering the class hooks up the static handlers of ModEvents.
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
        Item milk = new Item(new Item.Properties());
        // Registered as minecraft:milk_bucket, an id the default config blacklists, so the soul's
        // drink is refused later.
        ForgeRegistries.ITEMS.register("minecraft:milk_bucket", milk);
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = new ServerLevel(server, Level.f_46428_);
        ServerLevel nether = new ServerLevel(server, Level.f_46429_);
        ServerPlayer dying = new ServerPlayer(overworld, "Steve", UUID.randomUUID());
        ItemStack scroll = new ItemStack(ModItems.SOUL_RETURN_SCROLL.get());

        step("Steve dies in the nether, comes back in the overworld");
        // Puts dying in the nether at this spot before the death event, so this is the death that
        // gets recorded.
        dying.m_8999_(nether, 120.5, 40, -33.25, 0, 0);
        post(new LivingDeathEvent(dying));
        // A respawn gives a new player object with the same UUID, and the Clone event with
        // wasDeath true copies the recorded death onto it.
        steve = new ServerPlayer(overworld, "Steve", dying.m_20148_());
        post(new PlayerEvent.Clone(steve, dying, true));
        steve.m_21008_(HAND, scroll);
        step("He uses the unbound scroll");
        scroll.m_41720_().m_7203_(overworld, steve, HAND);
        step("He sneaks and uses it; its tooltip");
        // Sneaking is on only for this use, which binds the scroll, and is switched off again so
        // the next use charges instead.
        steve.m_20260_(true);
        scroll.m_41720_().m_7203_(overworld, steve, HAND);
        steve.m_20260_(false);
        var tooltip = new ArrayList<Component>();
        scroll.m_41720_().m_7373_(scroll, overworld, tooltip, null);
        tooltip.forEach(line -> System.out.println("  | " + line.getString()));
        step("He uses it; the server ticks him 40 times");
        scroll.m_41720_().m_7203_(overworld, steve, HAND);
        tick(40);
        step("As a soul he right-clicks a block, breaks one, drinks milk, takes drown and fall damage");
        steve.m_21008_(HAND, new ItemStack(milk));
        post(new PlayerInteractEvent.RightClickBlock(steve, HAND));
        post(new PlayerEvent.BreakSpeed(steve));
        post(new PlayerInteractEvent.RightClickItem(steve, HAND));
        post(new LivingAttackEvent(steve, new DamageSource(DamageTypes.f_268722_)));
        post(new LivingAttackEvent(steve, new DamageSource(DamageTypes.f_268671_)));
        step("The server ticks him 600 times");
        // The soul form effect starts at 600 ticks and loses one each tick, so the 600th tick ends
        // it.
        tick(600);
        step(null);
    }

    static void post(Event event) {
        System.out.println("  " + event.getClass().getSimpleName() + (MinecraftForge.EVENT_BUS.post(event) ? ": cancelled" : ": goes on"));
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            steve.m_8119_();
        }
    }

    static void step(String next) {
        if (steve != null) {
            System.out.printf("  Steve at %.2f %.2f %.2f in %s, mayfly %s, effects %s%n", steve.m_20185_(), steve.m_20186_(),
                    steve.m_20189_(), steve.m_9236_().m_46472_().m_135782_(), steve.m_150110_().f_35936_, steve.m_21220_());
        }
        System.out.println(next == null ? "" : "== " + next);
    }
}
