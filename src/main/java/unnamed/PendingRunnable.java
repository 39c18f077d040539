package unnamed;

import com.android.launcher.AllAppsSlidingView;

/**
 * The click on a drawer item, run once its pressed state has shown.
 */
public final class PendingRunnable implements Runnable {
    final AllAppsSlidingView view;
    private final int position;

    public PendingRunnable(AllAppsSlidingView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        view.performClickAt(position);
    }
}
