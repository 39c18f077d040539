/*
 * Dialog button handler that stores the contact field text under user_contact and then finishes
 * the feedback activity. It does the same work as SaveContactCancelListener, but for a button
 * press.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.baidu.launcherex.app.FeedbackActivity;

public final class SaveContactDialogListener implements DialogInterface.OnClickListener {
	final FeedbackActivity activity;
	
    public SaveContactDialogListener(final FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final SharedPreferences.Editor editor = FeedbackActivity.getUserContactPreferences(activity).edit();
        editor.putString("user_contact", FeedbackActivity.getContactEditText(activity).getText().toString());
        // commit writes synchronously, before finish closes the screen.
        editor.commit();
        activity.finish();
    }
}
