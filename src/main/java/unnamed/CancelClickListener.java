/*
 * Click handler that does nothing, leaving closing to the AlertDialog, which dismisses itself on a
 * button press.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {

	CancelClickListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
