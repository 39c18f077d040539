/*
 * Logs a HomeFeedBack analytics event and then switches the main activity to the tab tagged
 * tag_feedback.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.home.HomeActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    final HomeActivity activity;

    public FeedbackClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The event is sent first, with the main activity as context and Func as its label.
        Analytics.onEvent(HomeActivity.getMainActivityOf(activity), "HomeFeedBack", "Func");
        MainActivity mainActivity = HomeActivity.getMainActivityOf(activity);
        HomeActivity.getMainActivityOf(activity);
        mainActivity.showTabByTag("tag_feedback");
    }
}
