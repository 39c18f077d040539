/*
 * Key handler for the more-options view's progress dialog: the back key hides the dialog and
 * cancels that view's cache task if the task is still running.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;

import com.baidu.wallpaper.ui.more.MoreView;

//取消对话框时，取消任务的类
public final class BackKeyListener2 implements DialogInterface.OnKeyListener {
    final MoreView moreView;

    public BackKeyListener2(MoreView view) {
        moreView = view;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                MoreView.getProgressDialog(moreView).hide();
                // Cancels only while the task is RUNNING, so a pending or finished task is left
                // alone; cancel(true) may interrupt the worker thread.
                if (MoreView.getClearCacheTask(moreView).getStatus() == AsyncTask.Status.RUNNING) {
                    MoreView.getClearCacheTask(moreView).cancel(true);
                }
            } catch (Exception e) {
            }
        }
        // Returns true for every key, so the dialog never handles any key itself, not even back.
        return true;
    }
}
