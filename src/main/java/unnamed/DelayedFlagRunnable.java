/*
 * Blocks whatever thread runs it for 5 seconds, so it belongs on a worker thread, not the UI
 * thread; an interruption is logged and the flag is still cleared afterwards.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Sets the activity's flag, waits 5 s, then clears it again
public final class DelayedFlagRunnable implements Runnable {

    final RecommendActivity activity;

    public DelayedFlagRunnable(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecommendActivity.setNeedBackButton(activity, true);
        try {
            Thread.currentThread();
            Thread.sleep(5000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        RecommendActivity.setNeedBackButton(activity, false);
    }
}
