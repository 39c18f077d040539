/*
 * Handles clicks for several controls of one AutoChangeView, telling them apart by comparing the
 * clicked view with the views AutoChangeView exposes. Turning auto change on goes through only
 * when HomeLauncherUtils.isDefaultLauncher returns true for the host activity. Otherwise the
 * checkbox is left or put back unchecked, and MainActivity.runInBackground receives the host
 * activity and the use_auto_change_dialog_message text. In every other case the checkbox state
 * changes and applyAutoChange is called. The time controls open the time dialog, and two branches
 * first log an Analytics event.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.more.AutoChangeView;
import com.baidu.wallpaperex.R;

public final class AutoChangeViewClickListener implements View.OnClickListener {
	final AutoChangeView autoChangeView;

	public AutoChangeViewClickListener(AutoChangeView autoChangeView) {
		this.autoChangeView = autoChangeView;
	}

	@Override
	public final void onClick(View v) {
		// Tapping the whole row toggles the checkbox by hand. If the box is off and
		// isDefaultLauncher is false, it stays off and the message is shown instead.
		if (v == AutoChangeView.getAutoChangeLayout(this.autoChangeView)) {
			if (!AutoChangeView.getAutoChangeCheckBox(this.autoChangeView).isChecked()
					&& !HomeLauncherUtils.isDefaultLauncher(AutoChangeView
							.getHostActivity(this.autoChangeView))) {
				MainActivity.runInBackground((Context) AutoChangeView.getHostActivity(this.autoChangeView),
						this.autoChangeView.getString(R.string.use_auto_change_dialog_message));
			} else {
				AutoChangeView.getAutoChangeCheckBox(this.autoChangeView).setChecked(
						!AutoChangeView.getAutoChangeCheckBox(this.autoChangeView).isChecked());
				AutoChangeView.applyAutoChange(this.autoChangeView);
			}
		} else if (v == AutoChangeView.getAutoChangeCheckBox(this.autoChangeView)) {
			// A direct tap on a CheckBox has already flipped its state before onClick runs, so a
			// new checked state is undone here when isDefaultLauncher is false. Unchecking always
			// reaches applyAutoChange.
			if (AutoChangeView.getAutoChangeCheckBox(this.autoChangeView).isChecked()
					&& !HomeLauncherUtils.isDefaultLauncher(AutoChangeView
							.getHostActivity(this.autoChangeView))) {
				AutoChangeView.getAutoChangeCheckBox(this.autoChangeView).setChecked(false);
				MainActivity.runInBackground((Context) AutoChangeView.getHostActivity(this.autoChangeView),
						this.autoChangeView.getString(R.string.use_auto_change_dialog_message));
			} else {
				AutoChangeView.applyAutoChange(this.autoChangeView);
			}
		} else if (v == AutoChangeView.getTimeLayout(this.autoChangeView)
				|| v == AutoChangeView.getTimeText(this.autoChangeView)) {
			// The time row and the time text open the same dialog, with no analytics event.
			AutoChangeView.getTimeDialog(this.autoChangeView).show();
		} else if (v == AutoChangeView.getSwitchLayout(this.autoChangeView)) {
			Analytics.logEvent(AutoChangeView.getHostActivity(this.autoChangeView), "AutoChangeSwitch",
					"Switch");
			// Same rule as the row branch above, applied after the switch event is logged.
			if (!AutoChangeView.getAutoChangeCheckBox(this.autoChangeView).isChecked() && !HomeLauncherUtils.isDefaultLauncher(AutoChangeView.getHostActivity(this.autoChangeView))) {
				MainActivity.runInBackground((Context) AutoChangeView.getHostActivity(this.autoChangeView),
						this.autoChangeView.getString(R.string.use_auto_change_dialog_message));
			} else {
				AutoChangeView.getAutoChangeCheckBox(this.autoChangeView).setChecked(
						!AutoChangeView.getAutoChangeCheckBox(this.autoChangeView).isChecked());
				AutoChangeView.applyAutoChange(this.autoChangeView);
			}
		} else if (v == AutoChangeView.getChooseTimeLayout(this.autoChangeView)) {
			Analytics.logEvent(AutoChangeView.getHostActivity(this.autoChangeView),
					"AutoChangeChooseTime", "ChooseTime");
			// The arrow changes to its blue dropdown image before the dialog opens; no branch here
			// changes it back.
			AutoChangeView.getArrowImage(this.autoChangeView).setImageResource(
					R.drawable.arrow_dropdown_blue);
			AutoChangeView.getTimeDialog(this.autoChangeView).show();
		}
	}
}
