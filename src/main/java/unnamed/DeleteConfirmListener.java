/*
 * Positive button of the delete dialog: it removes the adapter's selected items from the
 * activity's database and then reloads, so the refreshed list no longer shows them.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;
import com.baidu.wallpaperex.R;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final DeleteClickListener parent;

	DeleteConfirmListener(DeleteClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		DownloadmanageAct.getAdapter(parent.activity)
				.deleteSelected(parent.activity.database);
		DownloadmanageAct.refreshData(parent.activity);
		TitleBar bar = DownloadmanageAct.getTitleBar(parent.activity);
		parent.activity.getString(R.string.delete);
		// With the selection gone, the title bar's delete handler is cleared and the button is
		// disabled.
		bar.setDeleteButtonOnClicker(null);
		DownloadmanageAct.getTitleBar(parent.activity).setButtonEnabledState(
				DownloadmanageAct.getTitleBar(parent.activity).getDeleteButton(),
				false);
	}
}
