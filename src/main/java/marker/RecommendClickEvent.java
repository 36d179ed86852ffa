package marker;

/**
 * Posted on the event bus when the shelf's recommend button is tapped.
 */
public final class RecommendClickEvent {
}
