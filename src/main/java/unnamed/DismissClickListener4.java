/*
 * Dialog button listener whose only action is to dismiss the dialog it was clicked in.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener4
 implements DialogInterface.OnClickListener
{
	DismissClickListener4(final SetDefaultLauncherDialogRunnable owner) {
		super();
	}

	@Override
	public final void onClick(final DialogInterface dialog,
							  final int which) {
		dialog.dismiss();
	}
}
