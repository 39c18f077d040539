/*
 * Negative-button handler of the default-launcher prompt; it only dismisses the dialog and changes
 * no setting.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener {
	final DefaultLauncherPrompt prompt;
	
    DismissClickListener2(DefaultLauncherPrompt prompt) {
    	this.prompt = prompt;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
