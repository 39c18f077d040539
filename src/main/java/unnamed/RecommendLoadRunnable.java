package unnamed;

import com.baidu.wallpaper.ui.home.RecommendActivity;

/**
 * Runnable wrapper that calls the activity's showMoreItems when run.
 */
public final class RecommendLoadRunnable implements Runnable {

    final RecommendActivity activity;

    public RecommendLoadRunnable(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showMoreItems();
    }
}
