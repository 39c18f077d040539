package unnamed;

/**
 * WidgetException with the frame animation error type.
 */
final class FrameAnimationException extends WidgetException {
    final WidgetRoot owner2;

    public FrameAnimationException(final WidgetRoot owner, final String message) {
        // The error type is fixed here, so callers pass only owner and message.
        super(owner, "mobi.intuitit.android.hpp.ERROR_FRAME_ANIMATION", message);
        this.owner2 = owner;
    }
}
