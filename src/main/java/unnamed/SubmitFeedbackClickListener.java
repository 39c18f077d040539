/*
 * Click handler that copies the trimmed feedback and contact texts into the activity, clears focus
 * from both fields, starts a SubmitFeedbackTask and reports event id "8".
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.FeedbackActivity;

public final class SubmitFeedbackClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	public SubmitFeedbackClickListener(final FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		FeedbackActivity.setFeedbackContent(activity, FeedbackActivity.getFeedbackEditText(activity).getText().toString().trim());
		FeedbackActivity.setContactInfo(activity, FeedbackActivity.getContactEditText(activity).getText().toString().trim());

		FeedbackActivity.getFeedbackEditText(activity).clearFocus();
		FeedbackActivity.getContactEditText(activity).clearFocus();
		// A new task is created on every click, because an AsyncTask instance can execute only
		// once. The byte argument just selects the package-visible constructor.
		new SubmitFeedbackTask(activity, (byte) 0).execute(new String[0]);
        Analytics.trace(activity, "8", "TRACE_LABEL_CLICK_FEEDBACK_BUTTON");
	}
}
