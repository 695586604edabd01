package app.herblore.potions;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Root task class for herblore based tasks.
 * <p>
 * Contains logic for stage checking in execution.
 */
public abstract class HerbloreTask extends Task {

    private final List<Stage> stages;
    private final HerbloreConfig config;
    private final SquireHerblore plugin;

    @Inject
    public HerbloreTask(SquireHerblore plugin, HerbloreConfig config, Stage... stages)
    {
        this.plugin = plugin;
        this.stages = (stages == null ? Collections.emptyList() : Arrays.asList(stages));
        this.config = config;
    }

    public HerbloreConfig getConfig() {
        return this.config;
    }

    public SquireHerblore getPlugin() {
        return this.plugin;
    }

    public List<Stage> getStages() {
        return this.stages;
    }

    /**
     * Runs the task only when the configured method is one of this task's stages.
     */
    @Override
    public boolean run() {
        if (getStages().contains(getConfig().method()))
        {
            return this.execute();
        }
        return false;
    }

    /**
     * Execute the task logic.
     */
    public abstract boolean execute();

}
