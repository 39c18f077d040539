package unnamed;

/**
 * Told when a list or gallery scrolls or is about to draw; both do nothing unless overridden, and
 * a draw counts as a scroll change.
 */
public interface ScrollListener {
    default void onScrollChanged() {
    }

    default void onPreDraw() {
        onScrollChanged();
    }
}
