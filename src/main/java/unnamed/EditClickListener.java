/*
 * Confirms the edit action on the download-management screen. It records an analytics event. If
 * the adapter has selected items, it shows a delete dialog whose confirm button runs
 * EditConfirmListener. With no selection, it calls deleteSelected directly and returns the title
 * bar to browsing: the delete and large-picture back controls are hidden, select mode is cleared
 * and the tab bar is shown again.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;
import com.baidu.wallpaperex.R;

public final class EditClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;

	public EditClickListener(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		// Any exception, from the analytics call onward, is swallowed, so a failure part-way
		// leaves the title bar and select mode in whatever state the earlier steps reached.
		try {
			Analytics.onEvent(DownloadmanageAct.getMainActivity(activity),
					"DownloadTitleConfirm", "TitleConfirm");
			int iSelected = DownloadmanageAct.getAdapter(activity).getSelectedCount();
			if (iSelected > 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
				builder.setTitle(activity
						.getString(R.string.downloadmanageact_deletepic));
				StringBuilder sb = new StringBuilder();
				sb.append(activity
						.getString(R.string.downloadmanageact_deletedialogtip1));
				sb.append(iSelected);
				sb.append(activity
						.getString(R.string.downloadmanageact_deletedialogtip2));
				builder.setMessage(sb.toString());

				EditConfirmListener confirmListener = new EditConfirmListener(
						this);
				builder.setPositiveButton(
						activity.getString(R.string.downloadmanageact_confirm),
						confirmListener);

				EditCancelListener cancelListener = new EditCancelListener(this);
				builder.setNegativeButton(
						activity.getString(R.string.downloadmanageact_cancelmenu),
						cancelListener);
				builder.show();

			} else {
				DownloadmanageAct.getAdapter(activity).deleteSelected(activity.database);
				DownloadmanageAct.refreshData(activity);
				DownloadmanageAct.getTitleBar(activity).setEditButtonOnClicker(
						new EditButtonClickListener(this));
				DownloadmanageAct.getTitleBar(activity).setEditButtonVisible(true);
				DownloadmanageAct.getTitleBar(activity).setLargePicBackVisible(false);
				DownloadmanageAct.getTitleBar(activity).setDeleteButtonVisible(false);
				DownloadmanageAct.clearSelectMode(activity);
				DownloadmanageAct.getMainActivity(activity).setTabBarVisible(true);
			}
		} catch (Exception e) {
		}
	}
}
