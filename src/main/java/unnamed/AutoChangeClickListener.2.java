package unnamed;

import android.view.View;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.more.AutoChangeView;

public final class AutoChangeClickListener
 implements View.OnClickListener
{
	public AutoChangeClickListener(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// Clears this flag before switching, so it is false when the auto-change tab is shown.
		AutoChangeView.initialized = false;
        activity.showTabByTag("tag_autochage");
	}

	final MainActivity activity;
}
