package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes a task: its shown name, and whether it takes events from the event bus.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc
{
    String name();

    boolean register() default false;
}
