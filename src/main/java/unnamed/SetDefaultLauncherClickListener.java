/*
 * Positive-button handler of the default-launcher prompt. It passes the stored context to
 * MyLauncherSettings.showDefaultLauncherDialog and then dismisses the prompt dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.android.launcher.MyLauncherSettings;

final class SetDefaultLauncherClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    final DefaultLauncherPrompt prompt;
	
    SetDefaultLauncherClickListener(DefaultLauncherPrompt prompt, final Context context) {
    	this.prompt = prompt;
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int whichButton) {
        MyLauncherSettings.showDefaultLauncherDialog(context);
        dialog.dismiss();
    }
}
