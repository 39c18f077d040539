/*
 * Detail button handler that shows or hides the information view, throttled by the activity's
 * last-show time.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class DetailClickListener implements View.OnClickListener{

	final LargePiclActivity activity;

	public DetailClickListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		Analytics.logEvent(v.getContext(), "LargePicDetails", "Detail");
		long time = System.currentTimeMillis();
		// Clicks sooner than the in-duration after the last accepted one are ignored; e.g. with a
		// duration of 500 and the last show at 1000, a click at 1300 is dropped and one at 1600 is
		// taken.
		if (time - LargePiclActivity.getLastShowTime(activity) < LargePiclActivity.getInDuration(activity)) {
			DebugLog.logInfo("ShowDetail", "time is not enough,not show detail");
		} else {
			// The time is stored before toggling, so both hiding and showing restart the throttle
			// window.
			LargePiclActivity.setLastShowTime(activity, time);
			if (activity.informationView.isShown()) {
				activity.informationView.setVisibility(View.GONE);
			} else {
				LargePiclActivity.getTabType(activity);
				LargePiclActivity.showInformation(activity);
			}
		}
	}
	
}
