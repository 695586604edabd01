package app.herblore.potions;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * A herb with its grimy, clean and unfinished potion item ids.
 */
@Getter
@RequiredArgsConstructor
public enum Herb
{
    GUAM(199, 249, 91),
    MARRENTILL(201, 251, 93),
    TARROMIN(203, 253, 95),
    HARRALANDER(205, 255, 97),
    RANARR(207, 257, 99),
    TOADFLAX(3049, 2998, 3002),
    IRIT(209, 259, 101),
    AVANTOE(211, 261, 103),
    KWUARM(213, 263, 105),
    SNAPDRAGON(3051, 3000, 3004),
    CADANTINE(215, 265, 107),
    LANTADYME(2485, 2481, 2483),
    DWARF_WEED(217, 267, 109),
    TORSTOL(219, 269, 111);

    private final int grimyId;
    private final int herbId;
    private final int unfinishedPotionId;

    /**
     * The herb any of whose ids is the given one, else null.
     */
    public static Herb fromId(int id)
    {
        for (Herb herb : values())
        {
            if (herb.grimyId == id || herb.herbId == id || herb.unfinishedPotionId == id)
            {
                return herb;
            }
        }
        return null;
    }
}
