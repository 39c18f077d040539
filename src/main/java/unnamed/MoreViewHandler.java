/*
 * Handler bound to a more-options view whose handleMessage ignores every message, so messages sent
 * to it have no effect.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.ui.more.MoreView;

public final class MoreViewHandler extends Handler {
    final MoreView moreView;

    public MoreViewHandler(MoreView view) {
        moreView = view;
    }

    @Override
    public final void handleMessage(Message message) {
    }
}
