/*
 * Handles the delete button of the download-management screen. When the adapter reports selected
 * items, it asks for confirmation in a dialog whose buttons are handled by DeleteConfirmListener
 * and DeleteCancelListener; otherwise it deletes at once. The direct path and the confirm listener
 * end the same way: the adapter's selection is deleted from the activity's database, the data is
 * reloaded, the title bar's delete click handler is dropped and its delete button is disabled.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;
import com.baidu.wallpaperex.R;

public final class DeleteClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;

	public DeleteClickListener(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		int iSelected = DownloadmanageAct.getAdapter(activity).getSelectedCount();
		if (iSelected > 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
			builder.setTitle(activity.getString(R.string.delete));
			StringBuilder sb = new StringBuilder();
			sb.append(activity
					.getString(R.string.downloadmanageact_deletedialogtip1));
			// The message is tip1, then the count, then tip2, so with 3 selected it reads tip1 +
			// "3" + tip2.
			sb.append(iSelected);
			sb.append(activity
					.getString(R.string.downloadmanageact_deletedialogtip2));
			builder.setMessage(sb.toString());

			DeleteConfirmListener confirmListener = new DeleteConfirmListener(
					this);
			builder.setPositiveButton(
					activity.getString(R.string.downloadmanageact_confirm),
					confirmListener);

			DeleteCancelListener cancelListener = new DeleteCancelListener(this);
			builder.setNegativeButton(
					activity.getString(R.string.downloadmanageact_cancelmenu),
					cancelListener);
			builder.show();
		} else {
			DownloadmanageAct.getAdapter(activity).deleteSelected(activity.database);
			DownloadmanageAct.refreshData(activity);
			TitleBar bar = DownloadmanageAct.getTitleBar(activity);
			activity.getString(R.string.delete);
			bar.setDeleteButtonOnClicker(null);
			DownloadmanageAct.getTitleBar(activity).setButtonEnabledState(
					DownloadmanageAct.getTitleBar(activity).getDeleteButton(),
					false);
		}
	}
}
