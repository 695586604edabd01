package gg.normetro.client.plugins.fw;

/**
 * A unit of work that the {@link TaskManager} runs each tick.
 */
public abstract class Task
{
    /**
     * Runs the task; true when it acted, which ends the manager's run.
     */
    public abstract boolean run();
}
