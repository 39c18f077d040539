/*
 * Dialog button listener that launches the system wireless settings screen by its intent action,
 * using the activity held by the handler that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

final class NetworkSettingsClickListener2
implements DialogInterface.OnClickListener
{
    NetworkSettingsClickListener2(MainHandler paramHandler)
    {
        this.handler = paramHandler;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.handler.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }

    final MainHandler handler;
}
