/*
 * Click handler that hides the information view when it is shown, ignoring clicks that come within
 * the activity's in-duration of the last accepted one; it never shows the view.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class ToggleThrottleClickListener implements View.OnClickListener {

	final LargePiclActivity activity;

	public ToggleThrottleClickListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		long time = System.currentTimeMillis();
		if (time - LargePiclActivity.getLastShowTime(activity) < LargePiclActivity
				.getInDuration(activity)) {
		} else {
			LargePiclActivity.setLastShowTime(activity, time);
			if (activity.informationView.isShown()) {
				activity.informationView.setVisibility(View.GONE);
			}
		}
	}
}
