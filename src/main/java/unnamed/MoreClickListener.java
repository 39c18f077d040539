/*
 * Click listener that shows the tab registered under "tag_more" in the main activity, regardless
 * of which view fired.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.MainActivity;

public final class MoreClickListener
 implements View.OnClickListener
{
	public MoreClickListener(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
	    activity.showTabByTag("tag_more");
	}

	final MainActivity activity;
}
