// Stand-in for the client's config manager: stored strings, else the config's defaults.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Singleton;

@Singleton
public class ConfigManager
{
    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, String value)
    {
        values.put(group + "." + key, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
        {
            String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            Class<?> result = method.getReturnType();
            if (value == null)
            {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (result.isEnum())
            {
                return Enum.valueOf((Class<Enum>) result, value);
            }
            // Any return type other than an enum or int is parsed as a boolean here, unlike
            // RuneLite, which also converts strings, colours and other types.
            return result == int.class ? (Object) Integer.parseInt(value) : (Object) Boolean.parseBoolean(value);
        });
    }
}
