/*
 * Dialog button listener that only dismisses its dialog; used for the OK button of the copy-result
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener3 implements DialogInterface.OnClickListener {
    final CopyCompleteRunnable owner;

    DismissClickListener3(CopyCompleteRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
