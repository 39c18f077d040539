/*
 * Ends a tap on an all-apps item. It clears the pressed look on the stored view and posts the
 * pending runnable to the view only if the data has not changed in the meantime. Touch mode goes
 * back to 0 in either case.
 */
package unnamed;

import android.view.View;

import com.android.launcher.AllAppsSlidingView;

public final class PendingPressReset implements Runnable {
    private final View pressedView;
    final AllAppsSlidingView view;
    private final PendingRunnable pendingRunnable;

    public PendingPressReset(AllAppsSlidingView view, View pressedView, PendingRunnable pendingRunnable) {
        super();
        this.view = view;
        this.pressedView = pressedView;
        this.pendingRunnable = pendingRunnable;
    }

    @Override
    public final void run() {
        this.pressedView.setPressed(false);
        if(!this.view.dataChanged) {
            this.view.post(this.pendingRunnable);
        }

        AllAppsSlidingView.setTouchMode(this.view, 0);
    }
}
