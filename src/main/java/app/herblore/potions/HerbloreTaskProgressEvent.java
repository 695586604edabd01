package app.herblore.potions;

import lombok.Value;

/**
 * Represents a progress event within the context of a herblore task.
 */
@Value
public class HerbloreTaskProgressEvent {
    private final Stage method;
    private final Herb herb;
    private final Potion potion;
}
