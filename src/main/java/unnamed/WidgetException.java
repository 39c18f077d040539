package unnamed;

/**
 * Exception carrying an error type alongside its message.
 */
class WidgetException extends Exception {
    public String errorType;
    final WidgetRoot owner;

    WidgetException(final WidgetRoot owner, final String faultyBehavior, final String message) {
        super(message);
        this.owner = owner;
        // The faultyBehavior argument becomes the public error type.
        this.errorType = faultyBehavior;
    }
}
