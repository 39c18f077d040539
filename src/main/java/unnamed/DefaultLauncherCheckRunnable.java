/*
 * Runnable meant for a background thread: after a ten-second wait it checks whether the app is the
 * default home launcher and, if not, posts a prompt and stores the given date as the last time the
 * prompt was shown.
 */
package unnamed;

import android.content.Context;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaperex.R;

import java.util.Date;

public final class DefaultLauncherCheckRunnable
 implements Runnable
{
	public DefaultLauncherCheckRunnable(final MainActivity activity,
										final Date date) {
		super();
		this.activity = activity;
		this.date = date;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(10000L);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		} finally {
			// The check sits in finally, so it still runs when the sleep is interrupted.
			if (!HomeLauncherUtils.isDefaultLauncher(activity)) {
				MainActivity.runInBackground((Context) activity,
											 activity.getString(
													 R.string.main_set_default_dialog_message));
				SettingsPrefs.getInstance(activity)
					.setLastWallpaperShowSetDefaultTime(date);
			}
		}
	}

	final MainActivity activity;
	private final Date date;
}
