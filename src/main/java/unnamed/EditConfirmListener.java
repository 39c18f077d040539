/*
 * Positive button of the edit dialog: it deletes the selected items from the database, leaves edit
 * mode, reloads, puts an empty handler on the edit button and restores normal mode. It then sends
 * a media-mounted broadcast for the external Pictures folder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;

final class EditConfirmListener implements DialogInterface.OnClickListener {

	final EditClickListener parent;

	EditConfirmListener(EditClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		DownloadmanageAct.getAdapter(parent.activity).deleteSelected(parent.activity.database);
		DownloadmanageAct.getAdapter(parent.activity).setEditMode(false);
		DownloadmanageAct.getAdapter(parent.activity).notifyDataSetChanged();
		DownloadmanageAct.refreshData(parent.activity);
		DownloadmanageAct.getTitleBar(parent.activity).setEditButtonOnClicker(
				new EditDoneClickListener(this));
		parent.activity.restoreNormalMode();
		Uri uri = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory().toString()
				+ "/Pictures");
		// The platform may refuse this broadcast with a SecurityException; it is logged here and
		// the method carries on.
		try {
			DownloadmanageAct.getMainActivity(parent.activity).sendBroadcast(
					new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
		} catch (SecurityException e) {
			DebugLog.info("devlog", "media rescan broadcast not permitted");
		}

		DebugLog.info("devlog", "change to view mode");
	}
}
