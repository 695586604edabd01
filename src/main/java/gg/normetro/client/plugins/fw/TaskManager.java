/*
 * Keeps tasks in the order added and on each run tries them in that order until one returns true,
 * recording that task's TaskDesc name. Tasks whose TaskDesc sets register also receive event bus
 * events until clear.
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.runelite.client.eventbus.EventBus;

/**
 * Runs its tasks in order until one acts, and names the last task that did.
 */
public class TaskManager
{
    private final List<Task> tasks = new ArrayList<>();
    @Inject
    private EventBus eventBus;
    @Getter
    private String currentTask;

    public void add(Task task)
    {
        tasks.add(task);
        // Every added task's class must carry TaskDesc, or getAnnotation gives null and this line
        // throws.
        if (task.getClass().getAnnotation(TaskDesc.class).register())
        {
            eventBus.register(task);
        }
    }

    public void run()
    {
        for (Task task : tasks)
        {
            if (task.run())
            {
                currentTask = task.getClass().getAnnotation(TaskDesc.class).name();
                return;
            }
        }
    }

    public void clear()
    {
        tasks.forEach(eventBus::unregister);
        tasks.clear();
    }
}
