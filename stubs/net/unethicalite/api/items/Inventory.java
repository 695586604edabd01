// Stand-in for the automation API's inventory: the items the client holds.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import net.runelite.api.Item;

public final class Inventory
{
    /**
     * Holds whatever items callers add, unlike the real API, which reads the game's inventory.
     */
    public static final List<Item> ITEMS = new ArrayList<>();

    public static List<Item> getAll(int... ids)
    {
        return ITEMS.stream().filter(item -> IntStream.of(ids).anyMatch(id -> id == item.getId())).collect(Collectors.toList());
    }

    public static Item getFirst(int... ids)
    {
        return getAll(ids).stream().findFirst().orElse(null);
    }

    public static Item getFirst(Predicate<Item> filter)
    {
        return ITEMS.stream().filter(filter).findFirst().orElse(null);
    }
}
