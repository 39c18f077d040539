/*
 * Dialog button handler that builds an update configuration from the view's activity and starts an
 * ApkDownloadTask with that configuration's apk URL as its only parameter.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.wallpaper.ui.more.MoreView;

public final class BackgroundTaskClickListener implements DialogInterface.OnClickListener {
    final MoreView moreView;

    public BackgroundTaskClickListener(MoreView view) {
        moreView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpdateConfig config = new UpdateConfig(moreView.getActivity());
        new ApkDownloadTask(config, (byte) 0).execute(new String[]{config.apkUrl});
    }
}
