package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class ActionClickListener implements View.OnClickListener {

	final LargePiclActivity activity;

	public ActionClickListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The tab type is read but not used. Every click sets the current wallpaper.
		LargePiclActivity.getTabType(activity);
		activity.setCurrentWallpaper();
	}
	
}
