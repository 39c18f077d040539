/*
 * Implements ScrollListener while only keeping the activity passed to its constructor; it adds no
 * methods.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class ActivityHolder implements ScrollListener {

	final LargePiclActivity activity;

	public ActivityHolder(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}
}
