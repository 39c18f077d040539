package unnamed;

import com.baidu.wallpaper.ui.home.RecommendActivity;

/**
 * Runnable wrapper so reloadItems can be posted or scheduled.
 */
public final class RecommendTaskRunnable implements Runnable {

    final RecommendActivity activity;

    public RecommendTaskRunnable(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecommendActivity.reloadItems(activity);
    }
}
