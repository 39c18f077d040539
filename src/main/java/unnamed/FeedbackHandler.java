/*
 * Handler bound to a FeedbackView that takes no action for any message code; every message falls
 * through to Handler's own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.ui.more.FeedbackView;

public final class FeedbackHandler extends Handler {
	final FeedbackView feedbackView;

	public FeedbackHandler(FeedbackView feedbackView) {
		this.feedbackView = feedbackView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}

		super.handleMessage(msg);
	}
}
