// Stand-in for the client's event bus: hands each event to the @Subscribe methods that take it.
package net.runelite.client.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import lombok.SneakyThrows;

@Singleton
public class EventBus
{
    private final List<Object> subscribers = new ArrayList<>();

    public void register(Object subscriber)
    {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber)
    {
        subscribers.remove(subscriber);
    }

    @SneakyThrows
    public void post(Object event)
    {
        for (Object subscriber : subscribers)
        {
            for (Method method : subscriber.getClass().getMethods())
            {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    // A subscriber's exception leaves post here, unlike RuneLite's bus, which
                    // catches and logs it.
                    method.invoke(subscriber, event);
                }
            }
        }
    }
}
