/*
 * Home button handler: it hides the information view if shown, opens MainActivity with the extra
 * ispush set to true, and finishes this activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class HomeClickListener implements View.OnClickListener {

	final LargePiclActivity activity;

	public HomeClickListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.informationView.isShown()) {
			activity.informationView.setVisibility(View.GONE);
		}
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("ispush", true);
		activity.startActivity(intent);
		activity.finish();
	}
	
}
