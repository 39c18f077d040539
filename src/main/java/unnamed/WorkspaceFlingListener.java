package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.launcher.Workspace;

/**
 * A horizontal fling on the desktop moves one screen: leftward to the next, rightward to the
 * previous.
 */
public final class WorkspaceFlingListener extends GestureDetector.SimpleOnGestureListener {
    final Workspace workspace;

    public WorkspaceFlingListener(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        if (velocityX < 0) {
            workspace.scrollRight();
        } else {
            workspace.scrollLeft();
        }
        return true;
    }
}
