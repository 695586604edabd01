// Stand-in for the client's panel: render prints its children where the client would draw them.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Setter
public class PanelComponent
{
    @Getter
    private final List<Object> children = new ArrayList<>();
    private Rectangle border;
    private Dimension preferredSize;

    public Dimension render(Graphics2D graphics)
    {
        System.out.println("overlay " + children);
        return preferredSize;
    }
}
