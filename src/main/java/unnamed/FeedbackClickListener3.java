/*
 * Click listener that switches the main activity to the tab registered under "tag_feedback",
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.MainActivity;

public final class FeedbackClickListener3
 implements View.OnClickListener
{
	public FeedbackClickListener3(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
	    activity.showTabByTag("tag_feedback");
	}

	final MainActivity activity;
}
