/*
 * Turns fling gestures on the keywords flow into a direction and a refresh request. A fling counts
 * only when its start and end points differ by more than 120 pixels, checked horizontally first
 * and then vertically. The direction is stored in the KeywordsFlow, and its fling listener, if
 * set, then gets onSearchTextReady.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.wallpaper.ui.home.KeywordsFlow;

public final class KeywordsGestureListener implements GestureDetector.OnGestureListener {
    final KeywordsFlow flow;

    public KeywordsGestureListener(KeywordsFlow flow) {
        this.flow = flow;
    }

    public final boolean onDown(MotionEvent e) {
        return true;
    }

    public final void onShowPress(MotionEvent e) {
    }

    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public final void onLongPress(MotionEvent e) {
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean isFlow = true;
        // Start minus end x: 200 to 50 gives 150 > 120, so direction 1; 50 to 200 gives -150, so
        // direction 2. Vertical flings map the same way when the horizontal test fails.
        if (e1.getX() - e2.getX() > 120) {
            KeywordsFlow.setFlingDirection(flow, 1);
        } else if (e1.getX() - e2.getX() < -120) {
            KeywordsFlow.setFlingDirection(flow, 2);
        } else if (e1.getY() - e2.getY() > 120) {
            KeywordsFlow.setFlingDirection(flow, 1);
        } else if (e1.getY() - e2.getY() < -120) {
            KeywordsFlow.setFlingDirection(flow, 2);
        } else {
            isFlow = false;
        }
        if (isFlow&&KeywordsFlow.getFlingListener(flow) != null) {
            KeywordsFlow.getFlingListener(flow).onSearchTextReady();
        }
        return isFlow;
    }
}
