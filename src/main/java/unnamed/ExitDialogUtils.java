/*
 * Shows the exit confirmation dialog: the positive button runs ExitConfirmListener and the neutral
 * button runs the empty CancelClickListener. Icon 0 means no icon is set. Any exception thrown
 * while building or showing the dialog is caught, and the dialog is simply not shown.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.baidu.wallpaperex.R;

public final class ExitDialogUtils {
    public static void showExitConfirm(Activity activity) {
        try {
            (new AlertDialog.Builder(activity)).setTitle(
                    activity.getResources().getString(R.string.dialogutils_queren_tuichu_baidubizhi)).setIcon(0)
                    .setPositiveButton(activity.getResources().getString(R.string.dialogutils_queding),
                            new ExitConfirmListener(activity))
                    .setNeutralButton(activity.getResources().getString(R.string.dialogutils_quxiao),
                            new CancelClickListener()).create().show();
        } catch (Exception exception) {
            return;
        }
    }
}
