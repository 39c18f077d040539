/*
 * Gives input focus to the content field of the FeedbackView each time it runs.
 */
package unnamed;

import com.baidu.wallpaper.ui.more.FeedbackView;

public final class FeedbackFocusRunnable implements Runnable {
	final FeedbackView feedbackView;

	public FeedbackFocusRunnable(FeedbackView feedbackView) {
		this.feedbackView = feedbackView;
	}

	@Override
	public final void run() {
		FeedbackView.getContentEdit(this.feedbackView).requestFocus();
	}
}
