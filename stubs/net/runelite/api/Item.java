// Stand-in for the client's inventory item: an item id.
package net.runelite.api;

import lombok.Value;
import net.unethicalite.api.widgets.Production;

@Value
public class Item
{
    int id;

    public void interact(String action)
    {
        System.out.println("interact " + id + " " + action);
    }

    public void useOn(Item other)
    {
        System.out.println("use " + id + " on " + other.getId());
        Production.setOpen(true);
    }
}
