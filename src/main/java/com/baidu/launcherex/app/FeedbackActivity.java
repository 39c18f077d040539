/*
 * Shows a feedback form with a body field and a contact field, pre-filling the contact from the
 * private preferences file user_contact_info. onCreate wires the title bar so its back icon and
 * Submit button call listener objects built on this activity, with Submit disabled at start. Both
 * fields get length filters, and the body field also gets a text watcher. submitFeedback reads
 * only the feedbackContent and contactInfo fields, not the EditTexts, so those must be set through
 * the static setters before it runs. The static accessors hand the private views, dialog builder,
 * dialog listener and preferences to code that holds an instance.
 */
package com.baidu.launcherex.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.launcherex.view.TitleBar;

import org.json.JSONObject;

import unnamed.ConfirmButtonTextWatcher;
import unnamed.ContactLengthFilter;
import unnamed.CloseFeedbackClickListener;
import unnamed.DownloadStub;
import unnamed.FeedbackLengthFilter;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.SaveContactDialogListener;
import unnamed.StringResourceIds;
import unnamed.SubmitFeedbackClickListener;
import unnamed.SubmitResult;
import unnamed.WallpaperApi;

public class FeedbackActivity extends DownloadStub {

    private EditText feedbackEditText;

    private EditText contactEditText;

    private TextView submittingTextView;

    private ProgressBar progressBar;

    private TitleBar titleBar;

    private String feedbackContent;

    private String contactInfo;

    private AlertDialog.Builder dialogBuilder;

    private SharedPreferences userContactPreferences;

    private DialogInterface.OnClickListener dialogClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView on the next line, because a window feature requested
        // after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds2.settings_feedback_view);

        // The builder, the preferences and the dialog listener are all created in onCreate, so
        // their accessors return non-null values once onCreate has run.
        dialogBuilder = new AlertDialog.Builder(this);
        userContactPreferences = getSharedPreferences("user_contact_info",
                MODE_PRIVATE);

        feedbackEditText = (EditText) findViewById(ResourceIds2.settings_feedback_edittext_feedback);
        contactEditText = (EditText) findViewById(ResourceIds2.settings_feedback_edittext_contact);
        // Restores the contact saved under the key user_contact; when nothing is stored, the field
        // starts empty.
        contactEditText.setText(userContactPreferences
                .getString("user_contact", ""));
        submittingTextView = (TextView) findViewById(ResourceIds2.settings_feedback_text_submitting);
        // The submitting label and the progress bar start hidden, and nothing in onCreate shows
        // them again.
        submittingTextView.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(ResourceIds2.settings_feedback_progressBar);
        progressBar.setVisibility(View.GONE);
        titleBar = (TitleBar) findViewById(ResourceIds2.settings_feedback_titleBar);
        // setType must come before initViews, because initViews picks the settings layout from the
        // type. Every title-bar call after it needs the views that initViews looks up.
        titleBar.setType(TitleBar.TYPE_SETTINGS);
        titleBar.initViews();
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getText(StringResourceIds.settings_feedback_title).toString());
        titleBar.showBackButtons();
        titleBar.setIconButtonOnClicker(new CloseFeedbackClickListener(this));
        titleBar.showConfirmButtons();
        // Submit starts disabled, so tapping it does nothing until something enables it again.
        titleBar.setConfirmButtonEnale(false);
        titleBar.setConfirmButton(getString(StringResourceIds.submit),
                new SubmitFeedbackClickListener(this));

        feedbackEditText.setFilters(new InputFilter[] { new FeedbackLengthFilter(
                this) });
        feedbackEditText.addTextChangedListener(new ConfirmButtonTextWatcher(this));

        contactEditText.setFilters(new InputFilter[] { new ContactLengthFilter(
                this) });
        feedbackEditText.setCursorVisible(true);

        dialogClickListener = new SaveContactDialogListener(this);
    }

    /**
     * Returns Success only when the reply's retcode string equals "0". A missing retcode field, a
     * null reply or any other thrown exception is printed and leaves the result at Fail. The
     * content and contact sent are the fields last set through the setters, and both stay null if
     * no setter was called.
     */
    public final SubmitResult submitFeedback() {
        SubmitResult result = SubmitResult.Fail;
        try {
            JSONObject jsonObject = WallpaperApi.sendFeedback(this, "wallpaperex",
                    feedbackContent, contactInfo);
            String code = jsonObject.getString("retcode");
            if (code.equals("0")) {
                result = SubmitResult.Success;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static EditText getFeedbackEditText(FeedbackActivity activity) {
        return activity.feedbackEditText;
    }

    public static EditText getContactEditText(FeedbackActivity activity) {
        return activity.contactEditText;
    }

    public static TextView getSubmittingTextView(FeedbackActivity activity) {
        return activity.submittingTextView;
    }

    public static ProgressBar getProgressBar(FeedbackActivity activity) {
        return activity.progressBar;
    }

    public static TitleBar getTitleBar(FeedbackActivity activity) {
        return activity.titleBar;
    }

    public static void setFeedbackContent(FeedbackActivity activity, String feedbackContent) {
        activity.feedbackContent = feedbackContent;
    }

    public static void setContactInfo(FeedbackActivity activity, String contactInfo) {
        activity.contactInfo = contactInfo;
    }

    public static AlertDialog.Builder getDialogBuilder(FeedbackActivity activity) {
        return activity.dialogBuilder;
    }

    public static DialogInterface.OnClickListener getDialogClickListener(FeedbackActivity activity) {
        return activity.dialogClickListener;
    }

    public static SharedPreferences getUserContactPreferences(FeedbackActivity activity) {
        return activity.userContactPreferences;
    }

}
