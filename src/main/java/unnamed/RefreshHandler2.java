package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Updates the title bar when a message arrives
public final class RefreshHandler2 extends Handler {

    final RecommendActivity activity;

    public RefreshHandler2(RecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * Every message shows the title bar's refresh button again, whatever its what or arguments.
     */
    @Override
    public void handleMessage(Message msg) {
        RecommendActivity.getTitleBar(activity).setRefreshButtonVisible(true);
    }
}
