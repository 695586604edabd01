/*
 * Runs the herblore plug-in: startUp records the start time, adds the cleaning and potion making
 * tasks to the TaskManager and shows the info box, and shutDown removes both. Each game tick it
 * derives a HerbloreTaskProgressEvent from the config and inventory and posts it on the event bus
 * only when it differs from the last one. It then runs the tasks.
 */
package gg.normetro.plugins.herblore;

import app.herblore.potions.CleanHerbsTask;
import app.herblore.potions.Herb;
import app.herblore.potions.HerbloreTaskProgressEvent;
import app.herblore.potions.Potion;
import app.herblore.potions.PotionMakingTask;
import app.herblore.potions.Stage;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.plugins.herblore.overlay.HerbloreInfoBox;

import java.time.Instant;
import java.util.Arrays;

import lombok.Getter;

import net.runelite.api.Item;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

/**
 * Herblore plug-in: runs the cleaning and potion making tasks each tick and shows the info box.
 */
public class SquireHerblore extends Plugin
{
    @Inject
    private Injector injector;
    @Inject
    private EventBus eventBus;
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private HerbloreConfig config;
    @Inject
    @Getter
    private TaskManager manager;
    @Getter
    private Instant started;
    private HerbloreInfoBox infoBox;
    /**
     * Null until the first tick, so the first derived state is always posted.
     */
    private HerbloreTaskProgressEvent state;

    @Provides
    HerbloreConfig provideConfig(ConfigManager configManager)
    {
        // Guice calls this @Provides method to supply HerbloreConfig, since the plug-in is
        // installed as a module.
        return configManager.getConfig(HerbloreConfig.class);
    }

    public boolean isPaintDisabled()
    {
        return config.disablePaint();
    }

    @Override
    protected void startUp()
    {
        started = Instant.now();
        // CleanHerbsTask goes in first, so each tick it is tried before PotionMakingTask, which
        // runs only when cleaning does not act.
        manager.add(injector.getInstance(CleanHerbsTask.class));
        manager.add(injector.getInstance(PotionMakingTask.class));
        infoBox = injector.getInstance(HerbloreInfoBox.class);
        overlayManager.add(infoBox);
    }

    @Override
    protected void shutDown()
    {
        overlayManager.remove(infoBox);
        manager.clear();
    }

    @Subscribe
    public void onGameTick(GameTick tick)
    {
        final HerbloreTaskProgressEvent next = readState();
        // Posting comes before manager.run, so subscribers hold this tick's state before the tasks
        // act.
        if (!next.equals(state))
        {
            state = next;
            eventBus.post(next);
        }
        manager.run();
    }

    private HerbloreTaskProgressEvent readState()
    {
        final Stage method = config.method();
        Herb herb = config.herb();
        Potion potion = config.potion();
        if (method == Stage.ALL_STAGES_ALL_HERBS)
        {
            // The herb comes from the first inventory item whose grimy, clean or unfinished id a
            // Herb has. The potion is the first in declaration order whose every ingredient is
            // held. For items 99 and 231 that is RANARR and PRAYER, since DEFENCE also needs 239.
            final Item known = Inventory.getFirst(item -> Herb.fromId(item.getId()) != null);
            herb = known == null ? herb : Herb.fromId(known.getId());
            potion = Arrays.stream(Potion.values())
                    .filter(p -> p.getIngredients().keySet().stream().allMatch(id -> Inventory.getFirst(id) != null))
                    .findFirst().orElse(potion);
        }
        Stage stage = method;
        if (method == Stage.ALL_STAGES || method == Stage.ALL_STAGES_ALL_HERBS)
        {
            // The stage is MAKE_UNF_POTS only when the clean herb and item 227 are both held, and
            // FINISH_POTS otherwise. It is never CLEAN_HERBS here. For 257 and 227 under
            // ALL_STAGES_ALL_HERBS this gives RANARR and MAKE_UNF_POTS.
            final boolean unfinished = Inventory.getFirst(herb.getHerbId()) != null && Inventory.getFirst(227) != null;
            stage = unfinished ? Stage.MAKE_UNF_POTS : Stage.FINISH_POTS;
        }
        return new HerbloreTaskProgressEvent(stage, herb, potion);
    }
}
