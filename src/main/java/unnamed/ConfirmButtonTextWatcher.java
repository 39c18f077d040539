/*
 * Text watcher that keeps the feedback title bar's confirm button enabled only while the watched
 * text has non-whitespace content.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.launcherex.app.FeedbackActivity;

public final class ConfirmButtonTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	public ConfirmButtonTextWatcher(final FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		// The setter is called only when the state must flip. Non-blank text enables the button,
		// and text that trims to empty disables it, so "  " leaves it disabled.
		if (!FeedbackActivity.getTitleBar(activity).getConfirmButtonEnale()) {
			if (!s.toString().trim().equals("")) {
                FeedbackActivity.getTitleBar(activity).setConfirmButtonEnale(true);
            }
		} else {
			if (s.toString().trim().equals("")) {
                FeedbackActivity.getTitleBar(activity).setConfirmButtonEnale(false);
            }
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}
}
