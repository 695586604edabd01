/*
 * Runs the plug-in through ExampleClient and checks what it prints. An arg with = sets that config
 * key, except ticks, which sets how many ticks run. A bare number adds that item id to the
 * inventory. Actions show as lines such as interact 199 null or use 249 on 227. output captures a
 * job's printing by pointing System.out at a buffer and restoring it afterwards.
 */
package gg.normetro.plugins.herblore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;

import gg.normetro.plugins.herblore.overlay.HerbloreInfoBox;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.time.Instant;

import net.runelite.api.Actor;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.ExampleClient;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;

import org.junit.Test;

/**
 * The jobs of the plug-in, loaded and run as the example client does.
 */
public class HerbloreJobsTest
{
    private static String output(Runnable job)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        job.run();
        System.setOut(out);
        return buffer.toString();
    }

    private static String client(String... args)
    {
        return output(() -> ExampleClient.main(args));
    }

    @Test
    public void startRunsTheTasksEachTickAndStopRemovesThem()
    {
        // One grimy 199 under the default CLEAN_HERBS, so one posted GameTick reaches onGameTick
        // and the cleaning task prints interact 199. After shutDown the overlays are gone and the
        // cleared manager prints nothing.
        Injector injector = ExampleClient.load("199");
        SquireHerblore plugin = injector.getInstance(SquireHerblore.class);
        OverlayManager overlays = injector.getInstance(OverlayManager.class);
        assertTrue(output(() -> injector.getInstance(EventBus.class).post(new GameTick())).contains("interact 199"));
        plugin.shutDown();
        assertTrue(overlays.getOverlays().isEmpty());
        assertEquals("", output(plugin.getManager()::run));
    }

    @Test
    public void cleansAtMostPerTickOfTheConfiguredHerbOnly()
    {
        String cleaned = client("perTick=2", "ticks=1", "199", "199", "199", "201", "249");
        // With perTick=2, the three 199s give exactly two matches in one tick, since splitting
        // leaves one more piece than matches. interact 2 would catch 201 or 249 being touched.
        assertEquals(2, cleaned.split("interact 199 null").length - 1);
        assertFalse(cleaned.contains("interact 2"));
        assertFalse(client("ticks=2", "249", "227").contains("interact"));
    }

    @Test
    public void makesUnfinishedPotionsAfterTheHoldOffAndAnswersTheDialog()
    {
        String made = client("method=MAKE_UNF_POTS", "ticks=8", "249", "227");
        // useOn opens the production dialog, which is answered on the next tick, so the use on
        // tick 6 is followed by the previous option on tick 7.
        assertTrue(made.contains("tick 6\nuse 249 on 227\ntick 7\nproduction previous option\n"));
        assertTrue(made.contains("right=Making potions"));
        assertFalse(client("method=MAKE_UNF_POTS", "ticks=8", "249").contains("use"));
    }

    @Test
    public void onlyTheLocalPlayersAnimationHoldsOffTheNextUse()
    {
        // Tick 3 carries the animation event instead, leaving seven GameTicks. That is enough for
        // the use when another actor animates, but not when the local player does.
        assertTrue(animateOnTickThree(new Actor()).contains("use"));
        assertFalse(animateOnTickThree(Players.getLocal()).contains("use"));
    }

    private static String animateOnTickThree(Actor actor)
    {
        EventBus bus = ExampleClient.load("method=MAKE_UNF_POTS", "249", "227").getInstance(EventBus.class);
        actor.setAnimation(363);
        return output(() ->
        {
            for (int tick = 1; tick <= 8; tick++)
            {
                bus.post(tick == 3 ? new AnimationChanged(actor) : new GameTick());
            }
        });
    }

    @Test
    public void finishesOnlyWithBothIngredients()
    {
        // RANGING needs 109 then 245, and 109, the unfinished potion, is used on 245. With 109
        // alone nothing is used.
        assertTrue(client("method=FINISH_POTS", "potion=RANGING", "ticks=7", "221", "109", "245").contains("use 109 on 245"));
        assertFalse(client("method=FINISH_POTS", "potion=RANGING", "ticks=7", "109").contains("use"));
    }

    @Test
    public void allStagesCleanThenMakeUnfinishedThenFinish()
    {
        // While a grimy 199 is held, only cleaning shows within six ticks, though 249 and 227 are
        // also present.
        String cleaning = client("method=ALL_STAGES", "ticks=6", "199", "249", "227", "91", "221");
        assertTrue(cleaning.contains("interact 199") && !cleaning.contains("use"));
        assertTrue(client("method=ALL_STAGES", "ticks=7", "249", "227", "91", "221").contains("use 249 on 227"));
        assertTrue(client("method=ALL_STAGES", "ticks=7", "91", "221").contains("use 91 on 221"));
    }

    @Test
    public void allHerbsTakeTheHerbAndPotionFromTheInventory()
    {
        // Items 99 and 231 give RANARR and PRAYER, so 99 is used on 231. With 257 and 227 the
        // clean ranarr is used on 227.
        assertTrue(client("method=ALL_STAGES_ALL_HERBS", "ticks=7", "99", "231").contains("use 99 on 231"));
        assertTrue(client("method=ALL_STAGES_ALL_HERBS", "ticks=7", "257", "227", "99", "231").contains("use 257 on 227"));
    }

    @Test
    public void infoBoxShowsElapsedTimeAndTaskUnlessPaintIsDisabled()
    {
        assertTrue(client("ticks=1", "199").contains("right=00:00:00), LineComponent(left=, right=Cleaning herbs)]"));
        String hidden = client("disablePaint=true", "ticks=1", "199");
        assertTrue(hidden.contains("interact 199") && !hidden.contains("overlay"));
    }

    @Test
    public void perHourScalesToAnHourOfTheTimeSinceStart() throws InterruptedException
    {
        Injector injector = ExampleClient.load();
        Instant started = injector.getInstance(SquireHerblore.class).getStarted();
        Thread.sleep(50);
        long before = Duration.between(started, Instant.now()).toMillis();
        long perHour = ((HerbloreInfoBox) injector.getInstance(OverlayManager.class).getOverlays().get(0)).calculatePerHour(100);
        // 360_000_000 is 100 items times the 3_600_000 ms in an hour, for example 7_200_000 at 50
        // ms. The elapsed time at the call lies between the two measurements, so the result falls
        // between their quotients.
        assertTrue(perHour <= 360_000_000 / before && perHour >= 360_000_000 / Duration.between(started, Instant.now()).toMillis());
    }
}
