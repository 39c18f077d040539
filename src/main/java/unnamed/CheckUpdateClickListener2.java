/*
 * Click listener that starts a fresh update check on each tap, building a new checker from the
 * activity, an app info provider and the shared dialog strings.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.MainActivity;

public final class CheckUpdateClickListener2
 implements View.OnClickListener
{
	public CheckUpdateClickListener2(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		(new UpdateChecker(activity,
						   new AppInfoProvider(activity),
						   DialogStrings.getInstance(activity))).startCheck();
	}

	final MainActivity activity;
}
