package listener;

/**
 * The screen a BookDetailGestureFrameLayout fling opens the reader from (BookDetailActivity).
 */
public interface FlipPageListener {
}
