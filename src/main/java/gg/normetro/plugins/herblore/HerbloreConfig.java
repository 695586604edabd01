/*
 * Declares the plug-in's settings in the squireherblore group, each default method giving the
 * value used until one is stored. method picks the stage, herb and potion pick what is worked,
 * perTick caps the herbs cleaned each tick, and disablePaint hides the info box.
 */
package gg.normetro.plugins.herblore;

import app.herblore.potions.Herb;
import app.herblore.potions.Potion;
import app.herblore.potions.Stage;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

/**
 * The plug-in's settings.
 */
@ConfigGroup("squireherblore")
public interface HerbloreConfig extends Config
{
    /**
     * Under ALL_STAGES and ALL_STAGES_ALL_HERBS the stage is derived from the inventory each tick,
     * and under ALL_STAGES_ALL_HERBS herb and potion are too.
     */
    @ConfigItem(keyName = "method", name = "Method", description = "What to make")
    default Stage method()
    {
        return Stage.CLEAN_HERBS;
    }

    @ConfigItem(keyName = "herb", name = "Herb", description = "The herb to use")
    default Herb herb()
    {
        return Herb.GUAM;
    }

    @ConfigItem(keyName = "potion", name = "Potion", description = "The potion to finish")
    default Potion potion()
    {
        return Potion.ATTACK;
    }

    @ConfigItem(keyName = "perTick", name = "Per tick", description = "Most herbs cleaned a tick")
    default int perTick()
    {
        return 3;
    }

    @ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hides the info box")
    default boolean disablePaint()
    {
        return false;
    }
}
