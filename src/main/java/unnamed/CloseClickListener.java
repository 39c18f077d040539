/*
 * Click handler that closes the large-picture activity by finishing it, with no check of the
 * information view.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class CloseClickListener implements View.OnClickListener {

	final LargePiclActivity activity;

	public CloseClickListener(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
	
}
