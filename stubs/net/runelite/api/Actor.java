// Stand-in for the client's actor: only its animation.
package net.runelite.api;

import lombok.Data;

@Data
public class Actor
{
    private int animation = -1;
}
