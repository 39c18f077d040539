/*
 * Input filter that caps the feedback field at 1000 bytes in GB18030 encoding. The count is the
 * existing text, minus the replaced range, plus the incoming text.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.baidu.launcherex.app.FeedbackActivity;

public final class FeedbackLengthFilter implements InputFilter {
    final FeedbackActivity activity;
    
    public FeedbackLengthFilter(final FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest,
            final int dstart, final int dend) {
        try {
            // Example: 999 bytes present and one ASCII character typed gives 1000, which is still
            // allowed; a second character gives 1001 and is rejected with a toast.
            if (dest.toString().getBytes("GB18030").length - dest.subSequence(dstart, dend).toString().getBytes("GB18030").length + source.subSequence(start, end).toString().getBytes("GB18030").length > 1000) {
                CommonUtils.showToast(activity, StringResourceIds.settings_feedback_exceed_words);
                return "";
            }
        } catch (Exception e) {
            // Any encoding or subsequence failure also rejects the edit, by returning an empty
            // string.
            return "";
        }
        return source;
    }
}
