/*
 * On cancel, saves the current time through SettingsPrefs.setLastShowSetDefaultTime, then
 * dismisses the dialog held by the owning DialogBuilder.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;

final class AdvertCancelListener implements DialogInterface.OnCancelListener {
  final DialogBuilder owner;
  AdvertCancelListener(DialogBuilder builder) {
      owner = builder;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
      SettingsPrefs.getInstance(owner.context)
          .setLastShowSetDefaultTime(new Date());
      owner.dialog.dismiss();
  }
}
