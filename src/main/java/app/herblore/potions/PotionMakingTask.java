/*
 * Drives one potion-making action per execute call. When a production dialog is open, it picks the
 * previous option; otherwise it uses one inventory item on another, according to the current
 * stage. The game-tick counter and the last action tick hold off new item use for six ticks after
 * activity. The last action tick is set by the dialog choice or by any local player animation.
 * Stage, herb and potion start from config and are replaced by each progress event.
 */
package app.herblore.potions;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.util.Iterator;

import net.runelite.api.Item;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;

@TaskDesc(name = "Making potions", register = true)
public class PotionMakingTask extends HerbloreTask
{
    /**
     * Counts game ticks since construction and is only compared against lastActionTick.
     */
    private int tickCount;
    private Stage stage;
    private int lastActionTick;
    private Herb herb;
    private Potion potion;

    private static boolean isSame(Object left, Object right)
    {
        return (left == right);
    }

    @Override
    public boolean execute()
    {
        if (Production.isOpen()) {
            Production.choosePreviousOption();
            // Recording the tick here puts the next calls into the cooldown below instead of using
            // items again.
            this.lastActionTick = this.tickCount;
            return true;
        }
        // Shortly after an action only the tick it started on counts as success
        if (isLessThan(this.tickCount - this.lastActionTick, 6)) {
            // With lastActionTick 10: tickCount 10 returns true, tickCount 13 returns false, and
            // from tickCount 16 on, useItems runs.
            return isEqual(this.tickCount, this.lastActionTick);
        }
        return this.useItems();
    }
    
    private boolean useItems()
    {
        Item item = null;
        Item other = null;
        // Stages other than these two leave both items null, so the method returns false.
        if (isSame(stage, Stage.MAKE_UNF_POTS)) {
            item = Inventory.getFirst(new int[] { this.herb.getHerbId() } );
            other = Inventory.getFirst(new int[] { 227 } );
        }
        else if (isSame(stage, Stage.FINISH_POTS)) {
            // Each key with a herb mapping overwrites item, so the last such key decides it, even
            // when that lookup finds nothing.
            final Iterator<Integer> iterator = this.potion.getIngredients().keySet().iterator();
            while (iterator.hasNext()) {
                final Herb ingredientHerb = Herb.fromId(iterator.next());
                if (ingredientHerb == null) {
                    continue;
                }
                item = Inventory.getFirst(new int[] { ingredientHerb.getHerbId(), ingredientHerb.getUnfinishedPotionId() } );
            }
            if (item == null) {
                // If the key set is empty, findAny gives -1 as the id to look up.
                item = Inventory.getFirst(new int[] { this.potion.getIngredients().keySet().stream().findAny().orElse(-1) } );
            }
            final Item finalItem = item;
            if (finalItem == null) {
                return false;
            }
            // The partner is any inventory item whose id is another ingredient key, not the chosen
            // item's id.
            other = Inventory.getFirst(it -> potion.getIngredients().keySet().stream().filter(id -> isNotEqual(id, finalItem.getId())).anyMatch(id -> isEqual(id, it.getId())));
        }
        if (item == null || other == null) {
            return false;
        }
        item.useOn(other);
        return true;
    }
    
    @Subscribe
    public void onGameTick(final GameTick t) {
        ++this.tickCount;
    }
    
    private static boolean isNotSame(Object left, Object right)
    {
        return (left != right);
    }
    
    private static boolean isNotEqual(int left, int right)
    {
        return (left != right);
    }
    
    @Subscribe
    public void onAnimationChanged(final AnimationChanged e) {
        if (isNotSame(e.getActor(), Players.getLocal())) {
            return;
        }
        // Animation -1 is excluded, so only a real animation counts as activity.
        if (isNotEqual(e.getActor().getAnimation(), -1)) {
            this.lastActionTick = this.tickCount;
        }
    }

    @Subscribe
    public void onStateChanged(final HerbloreTaskProgressEvent event) {
        // Event values replace the config values set in the constructor.
        this.stage = event.getMethod();
        this.potion = event.getPotion();
        this.herb = event.getHerb();
    }

    @Inject
    public PotionMakingTask(final SquireHerblore herblore, final HerbloreConfig config) {
        super(herblore, config, new Stage[] { Stage.MAKE_UNF_POTS, Stage.FINISH_POTS, Stage.ALL_STAGES, Stage.ALL_STAGES_ALL_HERBS } );
        this.herb = config.herb();
        this.potion = config.potion();
    }
    
    private static boolean isEqual(int left, int right)
    {
        return (left == right);
    }
    
    private static boolean isLessThan(int left, int right)
    {
        return (left < right);
    }
}
