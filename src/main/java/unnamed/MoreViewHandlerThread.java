/*
 * Thread that, when run, posts one empty message with what 0 to the view's handler and then ends.
 */
package unnamed;

import com.baidu.wallpaper.ui.more.MoreView;

public final class MoreViewHandlerThread extends Thread {
    final MoreView moreView;

    public MoreViewHandlerThread(MoreView view) {
        moreView = view;
    }

    @Override
    public final void run() {
        MoreView.getHandler(moreView).sendEmptyMessage(0);
    }
}
