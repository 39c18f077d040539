/*
 * Click handler that closes the feedback screen by finishing FeedbackActivity, with no save or
 * confirmation step.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.FeedbackActivity;

public final class CloseFeedbackClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	public CloseFeedbackClickListener(final FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
