/*
 * OK handler of the reset dialog: it clears the named private preferences file, restarts the
 * launcher, and closes the settings activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ResetConfirmListener implements DialogInterface.OnClickListener {
    final ResetPrefsClickListener parent;

    ResetConfirmListener(ResetPrefsClickListener resetPrefsClickListener) {
        this.parent = resetPrefsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor edit = this.parent.activity.getSharedPreferences("launcher.preferences.almostnexus", Context.MODE_PRIVATE).edit();
        // Removes every key in the file, not just one group of settings.
        edit.clear();
        // commit writes synchronously, so the cleared file is saved before the restart is
        // requested.
        edit.commit();
        LauncherSettings.restartLauncher(this.parent.activity);
        this.parent.activity.finish();
    }
}
