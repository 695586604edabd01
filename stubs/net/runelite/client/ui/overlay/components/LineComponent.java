// Stand-in for the client's panel line.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class LineComponent
{
    String left;
    String right;
}
