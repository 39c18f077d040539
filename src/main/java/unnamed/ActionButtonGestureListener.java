/*
 * Turns fling gestures on an ActionButton into swipe actions. onDown clears the button's swiped
 * flag at the start of each gesture. onFling checks the fling's direction against the button's
 * orientation and, on a match, calls ActionButton.onSwipe and sets swiped to true. The other
 * callbacks do nothing and return false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.launcher.ActionButton;

public final class ActionButtonGestureListener implements GestureDetector.OnGestureListener {
    final ActionButton button;

    public ActionButtonGestureListener(ActionButton button) {
        super();
        this.button = button;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        this.button.swiped = false;
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // speed stays 0 unless the fling points the required way along the axis that dominates.
        // For example, orientation 0 with velocityX -800 and velocityY 200 gives speed 800, while
        // velocityX -200 and velocityY 800 leaves it at 0.
        float speed = 0.0F;
        // Orientation 1 reacts to upward flings, any other to leftward flings
        if (ActionButton.getOrientation(this.button) != 1) {
            if (velocityX < 0.0F && Math.abs(velocityY) < Math.abs(velocityX)) {
                speed = Math.abs(velocityX);
            }
        } else if (velocityY < 0.0F && Math.abs(velocityY) > Math.abs(velocityX)) {
            speed = Math.abs(velocityY);
        }

        // True tells the gesture detector's caller that this fling was consumed as a swipe.
        boolean handled;
        if (speed > 0.0F) {
            ActionButton.onSwipe(this.button);
            this.button.swiped = true;
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }
}
