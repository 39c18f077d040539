/*
 * On send, logs an analytics event, copies both fields into the FeedbackView and trims them, hides
 * the keyboard and clears focus. It then either warns that the content is empty or starts a
 * FeedbackSubmitTask.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.baidu.wallpaper.ui.more.FeedbackView;
import com.baidu.wallpaperex.R;

public final class FeedbackSendListener implements View.OnClickListener {
	final FeedbackView feedbackView;

	public FeedbackSendListener(FeedbackView feedbackView) {
		this.feedbackView = feedbackView;
	}

	@Override
	public final void onClick(View v) {
		Analytics.logEvent(FeedbackView.getHostActivity(this.feedbackView), "FeedbackSend", "Send");

		// Copies first and trims second, so the stored values end up trimmed; for example, "  hi "
		// becomes "hi".
		FeedbackView.setContent(this.feedbackView, FeedbackView.getContentEdit(this.feedbackView).getText().toString());
		FeedbackView.setContact(this.feedbackView, FeedbackView.getContactEdit(this.feedbackView).getText().toString());
		FeedbackView.setContent(this.feedbackView, FeedbackView.getContent(this.feedbackView).trim());
		FeedbackView.setContact(this.feedbackView, FeedbackView.getContact(this.feedbackView).trim());
		FeedbackView.hideKeyboard(this.feedbackView);
		FeedbackView.getContentEdit(this.feedbackView).clearFocus();
		FeedbackView.getContactEdit(this.feedbackView).clearFocus();

		// Only the content is required; an empty contact still submits.
		if (FeedbackView.getContent(this.feedbackView).length() == 0) {
			Toast.makeText(this.feedbackView.getActivity().getBaseContext(),
					this.feedbackView.getResources().getString(R.string.app_titile_feedback_showText), Toast.LENGTH_SHORT).show();
		} else {
			// The "feedback" argument selects the submit branch in doInBackground.
			new FeedbackSubmitTask(this.feedbackView)
					.execute(new String[] { "feedback" });
		}
	}
}
