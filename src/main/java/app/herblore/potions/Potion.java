/*
 * Lists each finished potion with its ingredient item ids, each held at an amount of one in the
 * order given; the first id is an unfinished potion from Herb, such as 109 for dwarf weed in
 * RANGING.
 */
package app.herblore.potions;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

/**
 * A finished potion with its ingredients, item id to amount, the unfinished potion first.
 */
public enum Potion
{
    ATTACK(91, 221),
    ANTIPOISON(93, 235),
    STRENGTH(95, 225),
    RESTORE(97, 223),
    ENERGY(97, 1975),
    DEFENCE(99, 239),
    PRAYER(99, 231),
    SUPER_ATTACK(101, 221),
    SUPERANTIPOISON(101, 235),
    FISHING(103, 231),
    SUPER_ENERGY(103, 2970),
    SUPER_STRENGTH(105, 225),
    SUPER_RESTORE(3004, 223),
    SUPER_DEFENCE(107, 239),
    ANTIFIRE(2483, 241),
    RANGING(109, 245),
    MAGIC(2483, 3138),
    ZAMORAK_BREW(111, 247),
    SARADOMIN_BREW(3002, 6693);

    @Getter
    private final Map<Integer, Integer> ingredients = new LinkedHashMap<>();

    /**
     * Each id is put with amount 1, so an id given twice would still appear once with amount 1.
     */
    Potion(int... ids)
    {
        for (int id : ids)
        {
            ingredients.put(id, 1);
        }
    }
}
