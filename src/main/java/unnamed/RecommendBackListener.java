/*
 * Back button handler: when the activity's arguments carry setBackType, the main activity first
 * switches to tab 1, then a back key press is passed to the activity's onKeyDown.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Recommend back button
public final class RecommendBackListener implements View.OnClickListener {

    final RecommendActivity activity;

    public RecommendBackListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getArguments() != null && activity.getArguments().containsKey("setBackType")) {
            RecommendActivity.getMainActivity(activity).setCurrentTab(1);
        }
        // Key code 4 is KeyEvent.KEYCODE_BACK, and the event itself is passed as null.
        activity.onKeyDown(4, (KeyEvent) null);
    }
}
