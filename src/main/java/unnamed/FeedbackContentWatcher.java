/*
 * Limits the feedback content field to 500 characters. After an edit that goes past the limit, it
 * shows a toast and deletes the extra characters just before the cursor, or from the end when the
 * cursor is too early. It then puts the cursor where the cut began, and it swallows any exception.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.wallpaper.ui.more.FeedbackView;
import com.baidu.wallpaperex.R;

public final class FeedbackContentWatcher implements TextWatcher {
	private int selectionStart;
	private int selectionEnd;
	final FeedbackView feedbackView;

	public FeedbackContentWatcher(FeedbackView feedbackView) {
		this.feedbackView = feedbackView;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		try {
			this.selectionStart = FeedbackView.getContentEdit(this.feedbackView).getSelectionStart();
			this.selectionEnd = FeedbackView.getContentEdit(this.feedbackView).getSelectionEnd();
			if (s.length() > 500) {
				FeedbackView.getToast(this.feedbackView).setText(
						this.feedbackView.getResources().getString(R.string.feedbackview_zuiduo_shuru));
				FeedbackView.getToast(this.feedbackView).show();
				// Example: 510 characters with the cursor at 300 gives excess 10, deletes 290 to
				// 300 and puts the cursor at 290. With the cursor at 5, it deletes 500 to 510
				// instead.
				int excess = s.length() - 500;
				int end = this.selectionEnd >= excess ? this.selectionEnd : s.length();
				this.selectionStart = end - excess;
				s.delete(this.selectionStart, end);
				int tempSelection = this.selectionStart;
				// setText runs afterTextChanged again with 500 characters, which then passes the
				// length check.
				FeedbackView.getContentEdit(this.feedbackView).setText(s);
				FeedbackView.getContentEdit(this.feedbackView).setSelection(tempSelection);
			}
		} catch (Exception ex) {
		}
	}
}
