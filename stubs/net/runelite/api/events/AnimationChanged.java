// Stand-in for the client's event of an actor's animation change.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.Actor;

@Value
public class AnimationChanged
{
    Actor actor;
}
