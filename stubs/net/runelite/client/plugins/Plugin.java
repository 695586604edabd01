// Stand-in for the client's plug-in base: a Guice module, so its @Provides methods serve.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
    @Override
    public void configure(Binder binder)
    {
    }

    protected void startUp()
    {
    }

    protected void shutDown()
    {
    }
}
