package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.HomeActivity;

public final class RefreshClickListener implements View.OnClickListener {
    final HomeActivity activity;

    public RefreshClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Same load trigger that HomeHandler uses while a load is running.
        HomeActivity.triggerDataLoad(activity);
    }
}
