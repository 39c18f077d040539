package unnamed;

/**
 * Runs work of a background thread on the main thread, where views may be touched.
 */
public final class UiThreadPoster {
    public final void postToUiThread(Runnable runnable) {
        CommonUtils.postToMainThread(runnable);
    }
}
