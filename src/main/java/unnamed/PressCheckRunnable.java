/*
 * Checks, after a delay, whether the all-apps view is still pressed on an item and, if so,
 * performs a long press on it. The motion position is passed both as the position and as the item
 * id. A handled press clears the child's pressed state. With changed data, the child is only
 * unpressed. Any exception ends the check with no further effect.
 */
package unnamed;

import android.view.View;

import com.android.launcher.AllAppsSlidingView;

public final class PressCheckRunnable extends ItemPressTask implements Runnable {
    final AllAppsSlidingView view;

    private PressCheckRunnable(AllAppsSlidingView view) {
        super(view, (byte)0);
        this.view = view;
    }

    public PressCheckRunnable(AllAppsSlidingView view, byte marker) {
        this(view);
    }

    @Override
    public final void run() {
        boolean handled = false;
        // A negative motion position skips the whole check.
        if(this.view.isPressed() && AllAppsSlidingView.getMotionPosition(this.view) >= 0) {
            try {
                int position = AllAppsSlidingView.getMotionPosition(this.view);
                // The children are those of the current page only.
                View child = this.view.getViewAtPosition(position);
                if(!this.view.dataChanged) {
                    if(this.isSameWindow()) {
                        handled = AllAppsSlidingView.performItemLongPress(this.view, child, AllAppsSlidingView.getMotionPosition(this.view), (long)AllAppsSlidingView.getMotionPosition(this.view));
                    }

                    if(handled) {
                        child.setPressed(false);
                    }
                } else {
                    if(child != null) {
                        child.setPressed(false);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
