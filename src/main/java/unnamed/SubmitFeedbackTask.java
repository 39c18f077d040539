/*
 * Feedback submission that runs off the main thread and locks the input while it works.
 * onPreExecute shows the progress bar and submitting text and makes both fields unclickable.
 * doInBackground calls the activity's submitFeedback on a worker thread. onPostExecute restores
 * the fields and hides the progress views, then shows a toast on Fail or a success dialog on
 * Success; cancelling that dialog saves the contact through SaveContactCancelListener.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.baidu.launcherex.app.FeedbackActivity;

public final class SubmitFeedbackTask extends AsyncTask {
	final FeedbackActivity activity;

	@Override
	protected final Object doInBackground(Object[] params) {
		return activity.submitFeedback();
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Any exception thrown while updating the views here is caught and dropped.
		try {
			FeedbackActivity.getFeedbackEditText(activity).setClickable(true);
			FeedbackActivity.getContactEditText(activity).setClickable(true);
			FeedbackActivity.getProgressBar(activity).setVisibility(View.GONE);
			FeedbackActivity.getSubmittingTextView(activity).setVisibility(View.GONE);
			// A result other than the two constants, including null, does nothing beyond restoring
			// the fields.
			if (result == SubmitResult.Fail) {
				// On failure, network availability decides between the network-error message and
				// the generic failure message.
				if (!WallpaperApi.isNetworkAvailable(activity)) {
                    Toast.makeText(activity.getBaseContext(), activity.getResources().getString(StringResourceIds.settings_feedback_network_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.getBaseContext(), activity.getText(StringResourceIds.settings_feedback_submit_fail).toString(),
                        Toast.LENGTH_SHORT).show();
                }
			} else if (result == SubmitResult.Success) {
			    // The builder comes from the activity. Its button uses the activity's dialog
			    // listener, while cancelling saves the contact through SaveContactCancelListener.
			    FeedbackActivity.getDialogBuilder(activity).setTitle(StringResourceIds.settings_feedback_submit_success_title)
					.setMessage(StringResourceIds.settings_feedback_submit_success)
					.setPositiveButton(StringResourceIds.settings_feedback_submit,
						FeedbackActivity.getDialogClickListener(activity))
					.setOnCancelListener(new SaveContactCancelListener(this));
                FeedbackActivity.getDialogBuilder(activity).show();
                Analytics.trace(activity, "9", "TRACE_LABEL_FEEDBACK_OK");
			}
		} catch (Exception e) {
		}
	}

	private SubmitFeedbackTask(final FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
	}

	/**
	 * The byte parameter is not read; it only gives callers in this package a constructor distinct
	 * from the private one.
	 */
	SubmitFeedbackTask(final FeedbackActivity feedbackActivity, final byte unused) {
		this(feedbackActivity);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		FeedbackActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		FeedbackActivity.getSubmittingTextView(activity).setVisibility(View.VISIBLE);
		FeedbackActivity.getFeedbackEditText(activity).setClickable(false);
		FeedbackActivity.getContactEditText(activity).setClickable(false);
	}
}
