/*
 * Performs a delayed long press on the all-apps item under the touch. It finds the child at the
 * stored motion position. It calls performItemLongPress only when isSameWindow holds and the
 * view's data has not changed. A handled press puts touch mode back to 0 and clears the child's
 * pressed state; otherwise touch mode becomes 5.
 */
package unnamed;

import android.view.View;

import com.android.launcher.AllAppsSlidingView;

public final class ItemLongPressRunnable extends ItemPressTask implements Runnable {
    final AllAppsSlidingView view;

    private ItemLongPressRunnable(AllAppsSlidingView view) {
        super(view, (byte)0);
        this.view = view;
    }

    ItemLongPressRunnable(AllAppsSlidingView view, byte marker) {
        this(view);
    }

    @Override
    public final void run() {
        int position = AllAppsSlidingView.getMotionPosition(this.view);
        View child = this.view.getViewAtPosition(position);
        // A null child or a missing adapter ends the run and leaves touch mode unchanged.
        if(child != null && AllAppsSlidingView.adapterOf(this.view) != null) {
            long itemId = AllAppsSlidingView.adapterOf(this.view).getItemId(position);
            boolean handled = false;
            if(this.isSameWindow() && !this.view.dataChanged) {
                handled = AllAppsSlidingView.performItemLongPress(this.view, child, position, itemId);
            }

            if(handled) {
                AllAppsSlidingView.setTouchMode(this.view, 0);
                child.setPressed(false);
            } else {
                AllAppsSlidingView.setTouchMode(this.view, 5);
            }
        }
    }
}
