/*
 * Reacts to home-screen loading messages: 1111 marks the screen as loading, 1001 clears that mark
 * and starts or retriggers a data load if nothing is loaded yet, and any other code refreshes the
 * adapter. Once data is present, both 1001 and other codes end by rebuilding the category rows.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.ui.home.HomeActivity;

public final class HomeHandler extends Handler {

    final HomeActivity activity;

    public HomeHandler(HomeActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1001) // loading完成
        {
            //改变Loading标志
            activity.setLoadingState(Boolean.valueOf(false));
            if (!HomeActivity.getDataManager(activity).isLoaded()) {
                // If nothing is loaded and no load is running, a load starts with HomeActivity's
                // handler; if a load is already running, triggerDataLoad is called instead, and
                // neither case rebuilds the rows.
                if (!HomeActivity.getDataManager(activity).isLoading()) {
                    HomeActivity.getDataManager(activity).load(HomeActivity.getHandler(activity), activity.getActivity());
                    return;
                } else {
                    HomeActivity.triggerDataLoad(activity);
                    return;
                }
            }
        } else if (message.what == 1111) {
            activity.setLoadingState(Boolean.valueOf(true));
            return;
        } else {
            if (HomeActivity.getAdapter(activity) != null)
                HomeActivity.getAdapter(activity).notifyDataSetChanged();
        }
        HomeActivity.refreshClassifyRows(activity);
    }
}
