/*
 * Turns download outcomes into UI on the thread this Handler is bound to: message 0 tries
 * installApk, and message 1 shows a failure dialog. Other message codes are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaperex.R;

final class UpdateHandler extends Handler
{
    final AppUpdater updater;

    UpdateHandler(AppUpdater updater)
    {
        this.updater = updater;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // HandlerDownloadCallback sends 0 from onSuccess and 1 from onFailure.
            case 0:
                // Once the install intent has started, processing ends here and no dialog is
                // shown.
                if (updater.installApk())
                    break;
                // install failed: show the failure dialog
            case 1:
                (new AlertDialog.Builder(updater.context))
                        .setTitle(
                                updater.context.getResources().getString(
                                        R.string.app_update_dialogTitel))
                        .setMessage(
                                updater.context.getResources().getString(
                                        R.string.app_update_failedInfor))
                        .setNegativeButton(
                                updater.context.getResources().getString(
                                        R.string.app_update_confirm),
                                new CancelClickListener2(updater)).show();
                break;
        }
    }
}
