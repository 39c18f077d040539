/*
 * Handles taps on a grid row of three thumbnails (left, middle and right) and maps each to an item
 * index. In select mode, a tap toggles that item's selection. The title bar's delete button is
 * enabled while at least one item is selected and disabled otherwise. Outside select mode, a tap
 * opens the item in the large-picture view.
 */
package unnamed;

import android.view.View;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct;
import com.baidu.wallpaperex.R;

public final class GridClickListener implements View.OnClickListener {

	final DownloadmanageAct activity;

	public GridClickListener(DownloadmanageAct act) {
		this.activity = act;
	}

	public final void onClick(View v) {
		int row = 0;
		if (v.getTag() != null) {
			// The row comes from the view's tag as a decimal string. With no tag the row is 0, and
			// a non-numeric tag makes Integer.valueOf throw NumberFormatException.
			row = Integer.valueOf(v.getTag().toString());
		}
		if (R.id.imgGridLeft == v.getId()) {
			if (DownloadmanageAct.isInSelectMode(activity)) {
				// The left cell maps to index row*3, so row 4 gives item 12.
				DownloadmanageAct.getAdapter(activity).toggleSelection(row * 3);
				// The delete button follows the count after the toggle: nonzero enables it, zero
				// disables it.
				if (DownloadmanageAct.getAdapter(activity).getSelectedCount() != 0) {
					TitleBar bar = DownloadmanageAct.getTitleBar(activity);
					String text = activity.getString(R.string.delete)
							+ "("
							+ DownloadmanageAct.getAdapter(activity).getSelectedCount() + ")";
					bar.setDeleteButtonOnClicker(null);
					DownloadmanageAct.getTitleBar(activity).setButtonEnabledState(
							DownloadmanageAct.getTitleBar(activity).getDeleteButton(), true);
				} else {
					TitleBar bar = DownloadmanageAct.getTitleBar(activity);
					activity.getString(R.string.delete);
					bar.setDeleteButtonOnClicker(null);
					DownloadmanageAct.getTitleBar(activity).setButtonEnabledState(
							DownloadmanageAct.getTitleBar(activity).getDeleteButton(), false);
				}
			} else {
				// Outside select mode, the same index is passed to openLargePic.
				DownloadmanageAct.openLargePic(activity, row * 3);
			}
		} else {
			if (R.id.imgGridMiddle == v.getId()) {
				// The middle cell is row*3+1 and counts only if it is a real item. Row 4 gives 13,
				// which is handled only when the item count is at least 14, since the last row may
				// be partly empty.
				if (row * 3 + 1 <= DownloadmanageAct
						.getItemCount(activity) - 1) {
					if (DownloadmanageAct.isInSelectMode(activity)) {
						DownloadmanageAct.getAdapter(activity).toggleSelection(
								row * 3 + 1);
						if (DownloadmanageAct.getAdapter(activity).getSelectedCount() != 0) {
							TitleBar bar = DownloadmanageAct.getTitleBar(activity);
							String text = activity.getString(R.string.delete) + "("
									+ DownloadmanageAct.getAdapter(activity).getSelectedCount() + ")";
							bar.setDeleteButtonOnClicker(null);
							DownloadmanageAct.getTitleBar(activity).setButtonEnabledState(
									DownloadmanageAct.getTitleBar(activity).getDeleteButton(), true);
						} else {
							TitleBar bar = DownloadmanageAct.getTitleBar(activity);
							activity.getString(R.string.delete);
							bar.setDeleteButtonOnClicker(null);
							DownloadmanageAct.getTitleBar(activity).setButtonEnabledState(
									DownloadmanageAct.getTitleBar(activity).getDeleteButton(), false);
						}
					} else {
						DownloadmanageAct.openLargePic(activity, row * 3 + 1);
					}
				}
			} else {
				if (R.id.imgGridRight == v.getId()) {
					// The right cell is row*3+2. Row 4 gives 14, which needs at least 15 items;
					// otherwise the tap does nothing.
					if (row * 3 + 2 <= DownloadmanageAct
							.getItemCount(activity) - 1) {
						if (DownloadmanageAct.isInSelectMode(activity)) {
							DownloadmanageAct.getAdapter(activity).toggleSelection(
									row * 3 + 2);
							if (DownloadmanageAct.getAdapter(activity).getSelectedCount() != 0) {
								TitleBar bar = DownloadmanageAct.getTitleBar(activity);
								String text = activity.getString(R.string.delete) + "("
										+ DownloadmanageAct.getAdapter(activity).getSelectedCount() + ")";
								bar.setDeleteButtonOnClicker(null);
								DownloadmanageAct.getTitleBar(activity).setButtonEnabledState(
										DownloadmanageAct.getTitleBar(activity).getDeleteButton(), true);
							} else {
								TitleBar bar = DownloadmanageAct.getTitleBar(activity);
								activity.getString(R.string.delete);
								bar.setDeleteButtonOnClicker(null);
								DownloadmanageAct.getTitleBar(activity).setButtonEnabledState(
										DownloadmanageAct.getTitleBar(activity).getDeleteButton(),
										false);
							}
						} else {
							DownloadmanageAct.openLargePic(activity, row * 3 + 2);
						}
					}
				}
			}
		}
	}
}
