/*
 * Click listener for the recommend screen that keeps the activity but only sets the clicked view's
 * background to color 0, which is fully transparent.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Clears the background color of the clicked view
public final class ClearBackgroundListener implements View.OnClickListener {

    final RecommendActivity activity;

    public ClearBackgroundListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setBackgroundColor(0);
    }
}
