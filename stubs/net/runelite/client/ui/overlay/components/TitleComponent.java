// Stand-in for the client's panel title.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import lombok.Builder;
import lombok.ToString;

@Builder
@ToString(of = "text")
public class TitleComponent
{
    private final String text;
    private final Color color;
}
