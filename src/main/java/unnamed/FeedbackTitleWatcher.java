/*
 * Limits the feedback contact field to 50 characters. After an edit that goes past the limit, it
 * shows a toast and deletes the extra characters just before the cursor, or from the end when the
 * cursor is too early. It then restores the cursor where the cut began and swallows any exception.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.wallpaper.ui.more.FeedbackView;
import com.baidu.wallpaperex.R;

public final class FeedbackTitleWatcher implements TextWatcher {
	private int selectionStart;
	private int selectionEnd;
	final FeedbackView feedbackView;

	public FeedbackTitleWatcher(FeedbackView feedbackView) {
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
			this.selectionStart = FeedbackView.getContactEdit(this.feedbackView).getSelectionStart();
			this.selectionEnd = FeedbackView.getContactEdit(this.feedbackView).getSelectionEnd();
			if (s.length() > 50) {
				FeedbackView.getToast(this.feedbackView).setText(
						this.feedbackView.getResources().getString(R.string.feedbackview_zuiduo_shuru_second));
				FeedbackView.getToast(this.feedbackView).show();
				// Example: 53 characters with the cursor at 20 gives excess 3, deletes 17 to 20
				// and puts the cursor at 17. With the cursor at 1, it deletes 50 to 53.
				int excess = s.length() - 50;
				int end = this.selectionEnd >= excess ? this.selectionEnd : s.length();
				this.selectionStart = end - excess;
				s.delete(this.selectionStart, end);
				int tempSelection = this.selectionStart;
				// setText runs afterTextChanged again with 50 characters, which then passes the
				// length check.
				FeedbackView.getContactEdit(this.feedbackView).setText(s);
				FeedbackView.getContactEdit(this.feedbackView).setSelection(tempSelection);
			}
		} catch (Exception ex) {
		}
	}
}
