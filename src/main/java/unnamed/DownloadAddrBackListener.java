/*
 * Sends any click to the fragment's goBack, which passes a Back key press to the host activity.
 */
package unnamed;

import android.view.View;

final class DownloadAddrBackListener implements View.OnClickListener {
	final DownloadAddrFragment fragment;

	DownloadAddrBackListener(DownloadAddrFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.goBack();
	}
}
