/*
 * Back button handler: a visible information view is hidden first, and only when it is not shown
 * does the click act as the activity's back press.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class BackClickListener implements View.OnClickListener{
	
	final LargePiclActivity activity;

	public BackClickListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.informationView.isShown()) {
			activity.informationView.setVisibility(View.GONE);
		} else {
			activity.onBackPressed();
		}
	}
	
}
