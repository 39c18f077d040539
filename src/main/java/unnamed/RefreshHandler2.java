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
     * Every message re-enables the title bar's refresh button, whatever its what or arguments.
     */
    @Override
    public void handleMessage(Message msg) {
        RecommendActivity.getTitleBar(activity).setRefreshEnabled(true);
    }
}
