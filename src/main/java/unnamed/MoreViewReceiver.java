/*
 * Broadcast receiver that ignores the intent's contents and, on any broadcast it is registered
 * for, asks the more-options view to refresh its picture-quality text.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.wallpaper.ui.more.MoreView;

public final class MoreViewReceiver extends BroadcastReceiver {
    final MoreView moreView;

    public MoreViewReceiver(MoreView view) {
        moreView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        moreView.updatePicQualityText();
    }
}
