// Stand-in for the automation API's players: the local player.
package net.unethicalite.api.entities;

import lombok.Getter;
import net.runelite.api.Actor;

public final class Players
{
    @Getter
    private static final Actor local = new Actor();
}
