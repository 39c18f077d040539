/*
 * Input filter that caps the contact field at 100 bytes in GB18030 encoding. The count is the
 * existing text, minus the range being replaced, plus the incoming text.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.baidu.launcherex.app.FeedbackActivity;

public final class ContactLengthFilter implements InputFilter {
    final FeedbackActivity activity;
    
    public ContactLengthFilter(final FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest,
            final int dstart, final int dend) {

        try {
            // Example: 98 bytes present, nothing replaced, and two CJK characters inserted at 2
            // bytes each gives 102, so the edit is rejected with a toast.
            if (dest.toString().getBytes("GB18030").length - dest.subSequence(dstart, dend).toString().getBytes("GB18030").length
                    + source.subSequence(start, end).toString().getBytes("GB18030").length > 100) {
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
