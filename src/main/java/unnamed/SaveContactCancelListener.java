/*
 * Cancel handler for the feedback success dialog. It saves the contact field text under
 * user_contact in the contact preferences, then finishes the feedback activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.baidu.launcherex.app.FeedbackActivity;

final class SaveContactCancelListener implements DialogInterface.OnCancelListener {
	final SubmitFeedbackTask task;
    
    SaveContactCancelListener(final SubmitFeedbackTask submitFeedbackTask) {
    	task = submitFeedbackTask;
    }

	@Override
	public final void onCancel(final DialogInterface dialog) {
        final SharedPreferences.Editor editor = FeedbackActivity.getUserContactPreferences(task.activity).edit();
        editor.putString("user_contact", FeedbackActivity.getContactEditText(task.activity).getText().toString());
        // commit writes synchronously, so the value is stored before finish runs.
        editor.commit();
        task.activity.finish();
    }
}
