/*
 * Click handler that logs a shortcut analytics event and asks the fragment to add its home-screen
 * shortcut, using the context saved in onCreateView.
 */
package unnamed;

import android.view.View;

final class ShortcutClickListener implements View.OnClickListener {
	final OneKeySetFragment fragment;

	ShortcutClickListener(OneKeySetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Analytics.onEvent(fragment.getMainActivity(), "OneKeySetShortcut", "Shortcut");
		fragment.addShortcut(fragment.context);
	}

}
