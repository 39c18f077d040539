/*
 * Runnable that removes the activity's title bar from layout by setting it to GONE; since it
 * changes a view it has to run on the UI thread.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.MainActivity;

public final class HideViewRunnable
 implements Runnable
{
	public HideViewRunnable(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
	    MainActivity.titleBarOf(activity).setVisibility(View.GONE);
	}

	final MainActivity activity;
}
