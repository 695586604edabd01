package app.herblore.potions;

/**
 * The herblore methods, and the stages of the all-stage methods.
 */
public enum Stage
{
    CLEAN_HERBS,
    MAKE_UNF_POTS,
    FINISH_POTS,
    ALL_STAGES,
    ALL_STAGES_ALL_HERBS
}
