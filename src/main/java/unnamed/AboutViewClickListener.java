/*
 * Forwards every click, whatever view it came from, to the static AboutView.handleClick for the
 * AboutView given at construction.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.more.AboutView;

public final class AboutViewClickListener implements View.OnClickListener {
	final AboutView aboutView;

	public AboutViewClickListener(AboutView aboutView) {
		this.aboutView = aboutView;
	}

	@Override
	public final void onClick(View v) {
		AboutView.handleClick(this.aboutView);
	}
}
