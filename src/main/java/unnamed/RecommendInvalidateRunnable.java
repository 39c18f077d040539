/*
 * Invalidates the activity's list view so its rows redraw on the next draw pass; like any view
 * call, it must run on the thread that owns the view.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Invalidates the list view
public final class RecommendInvalidateRunnable implements Runnable {

    final RecommendActivity activity;

    public RecommendInvalidateRunnable(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecommendActivity.getListView(activity).invalidate();
    }
}
