/*
 * Cancel button of the reset confirmation dialog; it does nothing, and the alert dialog dismisses
 * itself when the button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class ResetCancelListener implements DialogInterface.OnClickListener {
    final ResetPrefsClickListener parent;

    ResetCancelListener(ResetPrefsClickListener resetPrefsClickListener) {
        this.parent = resetPrefsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
