/*
 * Title bar click handler that leaves the one-key set screen through the fragment's goBack.
 */
package unnamed;

import android.view.View;

final class TitleBarClickListener implements View.OnClickListener {
	final OneKeySetFragment fragment;

	TitleBarClickListener(OneKeySetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.goBack();
	}

}
