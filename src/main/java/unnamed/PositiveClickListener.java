/*
 * Handles the new-version dialog's confirm button. It closes the dialog, clears the don't-check
 * flag, and starts downloading the APK from appUrl through DownloadNotifier with the checker's
 * dialog settings.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 新版本对话框的确定按钮: 下载新版本
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker owner;
    private final String appUrl;

    PositiveClickListener(final UpdateChecker owner, final String appUrl) {
        this.owner = owner;
        this.appUrl = appUrl;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        final Context context = UpdateChecker.getContext(owner);
        // Undoes what the cancel button sets.
        VsPreferences.getInstance(context).setDontCheckUpdate(false);
        // Size 0: DownloadTask takes it from the connection. The APK is saved in the update folder.
        final DownloadInfo downloadInfo = new DownloadInfo(appUrl, 0, AppPaths.updateDir,
                UpdateChecker.getDialogConfig(owner), UpdateChecker.getUiProvider(owner));
        DownloadNotifier.getInstance(context).start(downloadInfo, UpdateChecker.getDialogClass(owner));
    }
}
