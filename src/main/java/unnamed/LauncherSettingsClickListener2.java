/*
 * Positive-button listener for the default-launcher prompt: it opens the launcher's
 * default-launcher dialog with the stored context, then dismisses the prompt.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.android.launcher.MyLauncherSettings;

final class LauncherSettingsClickListener2
 implements DialogInterface.OnClickListener
{
	LauncherSettingsClickListener2(final SetDefaultLauncherDialogRunnable owner,
	                               final Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog,
	                          final int which) {
	    MyLauncherSettings.showDefaultLauncherDialog(context);
	    dialog.dismiss();
	}

	private final Context context;
}
