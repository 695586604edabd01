// Stand-in for the client: loads the plug-in, sets its config and inventory, posts ticks, renders.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;
import net.runelite.api.Item;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

public final class ExampleClient
{
    public static void main(String[] args)
    {
        Injector injector = load(args);
        int ticks = 10;
        for (String arg : args)
        {
            ticks = arg.startsWith("ticks=") ? Integer.parseInt(arg.substring(6)) : ticks;
        }
        // Ticks are posted back to back with no wait, unlike the client, which posts one each game
        // tick of about 0.6 seconds.
        for (int tick = 1; tick <= ticks; tick++)
        {
            System.out.println("tick " + tick);
            injector.getInstance(EventBus.class).post(new GameTick());
        }
        injector.getInstance(OverlayManager.class).getOverlays().forEach(overlay -> overlay.render(null));
        ((Plugin) injector.getInstance(SquireHerblore.class)).shutDown();
    }

    /**
     * Sets the config and inventory, then loads, starts and registers the plug-in.
     */
    public static Injector load(String... args)
    {
        Injector injector = Guice.createInjector();
        String group = HerbloreConfig.class.getAnnotation(ConfigGroup.class).value();
        Inventory.ITEMS.clear();
        for (String arg : args)
        {
            String[] item = arg.split("=");
            if (item.length == 1)
            {
                Inventory.ITEMS.add(new Item(Integer.parseInt(arg)));
            }
            else if (!item[0].equals("ticks"))
            {
                injector.getInstance(ConfigManager.class).setConfiguration(group, item[0], item[1]);
            }
        }
        Plugin plugin = new SquireHerblore();
        Injector child = injector.createChildInjector(binder ->
        {
            binder.bind(SquireHerblore.class).toInstance((SquireHerblore) plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        injector.getInstance(EventBus.class).register(plugin);
        return child;
    }
}
