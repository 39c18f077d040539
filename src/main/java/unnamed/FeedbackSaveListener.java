/*
 * Stores the trimmed content and contact text in AppConfig under the feedback and contact keys,
 * then closes the FeedbackView. FeedbackSubmitTask empties these same keys after an "ok" result.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.more.FeedbackView;

public final class FeedbackSaveListener implements View.OnClickListener {
	final FeedbackView feedbackView;

	public FeedbackSaveListener(FeedbackView feedbackView) {
		this.feedbackView = feedbackView;
	}

	@Override
	public final void onClick(View v) {
		AppConfig.getInstance().putString(AppConfig.keyFeedback, FeedbackView.getContentEdit(this.feedbackView).getText().toString().trim());
		AppConfig.getInstance().putString(AppConfig.keyContact, FeedbackView.getContactEdit(this.feedbackView).getText().toString().trim());
		FeedbackView.close(this.feedbackView);
	}
}
