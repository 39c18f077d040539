package unnamed;

/**
 * RefreshBindings wrap a RefreshTarget together with a list host.
 * 
 */
final class RefreshBinding implements Refreshable {
    private final RefreshTarget target;
    final ListHost host;

    RefreshBinding(final ListHost host, final RefreshTarget target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void refresh() {
        // Forwards to the wrapped target; the binding adds no refresh behavior of its own.
        target.refresh();
    }
}
