/*
 * Closes the new-version dialog on its cancel button and records in VsPreferences not to check for
 * updates.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 新版本对话框的取消按钮: 以后每72小时才静默检查一次
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker owner;

    NegativeClickListener(final UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // PositiveClickListener sets this same flag back to false.
        VsPreferences.getInstance(UpdateChecker.getContext(owner)).setDontCheckUpdate(true);
    }
}
