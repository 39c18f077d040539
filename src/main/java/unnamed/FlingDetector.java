/*
 * Feeds touch events into a VelocityTracker and, on ACTION_UP, turns the final velocity into a
 * direction code for the listener. The tracker is obtained on the first event of a gesture and
 * recycled after each ACTION_UP, so every gesture starts with fresh samples.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class FlingDetector {
    private VelocityTracker velocityTracker = null;
    public FlingListener listener = null;
    private final int maxFlingVelocity;

    public FlingDetector() {
        super();
        maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
    }

    public final void trackMotion(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Velocities are in pixels per second (units of 1000 ms), capped at the system maximum
            // fling speed.
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            int velocityX = (int) velocityTracker.getXVelocity(),
                    velocityY = (int) velocityTracker.getYVelocity();

            if (listener != null) {
                // 0: none, 1: right, 2: left, 3: up, 4: down
                int direction = 0;
                // Horizontal is checked before vertical. For example, vx 600 and vy -900 give 1,
                // not 3. An axis must exceed 500 px/s to count, otherwise 0 is reported.
                if (velocityX > 500) direction = 1;
                else if (velocityX < -500) direction = 2;
                else if (velocityY > 500) direction = 4;
                else if (velocityY < -500) direction = 3;
                listener.onFling(direction);
            }

            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
    }
}
