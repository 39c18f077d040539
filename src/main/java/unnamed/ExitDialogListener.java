/*
 * Button handler for the upgrade dialog of the more-options view. When built with exitApp true and
 * the view is attached to an activity, it finishes that activity, waits 500 ms and ends the
 * process. In every other case it only dismisses upgradeDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.wallpaper.ui.more.MoreView;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    final MoreView moreView;
    private final boolean exitApp;

    public ExitDialogListener(MoreView view, boolean z) {
        moreView = view;
        exitApp = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (exitApp) {
            if (moreView.getActivity() != null) {
                moreView.getActivity().finish();
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                }
                System.exit(0);
            } else {
                moreView.upgradeDialog.dismiss();
            }
        } else {
            moreView.upgradeDialog.dismiss();
        }
    }
}
