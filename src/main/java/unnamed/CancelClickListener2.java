/*
 * Listener for the failure dialog's only button; the empty onClick leaves closing to the dialog's
 * own button handling.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener
{
    final AppUpdater updater;

    CancelClickListener2(AppUpdater updater)
    {
        this.updater = updater;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
