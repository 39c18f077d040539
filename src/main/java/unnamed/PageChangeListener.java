package unnamed;

/**
 * Listener of a DLauncherScrollView page change, set through setPageListener. The scroll view
 * keeps it but calls nothing on it, so the interface declares no methods.
 */
public interface PageChangeListener {
}
