/*
 * Shows a feedback form whose content and contact fields are first filled from drafts held in
 * AppConfig. The title bar belongs to the host activity and is shared with other pages, so
 * onResume puts the title, a send button and the back icon on it each time the page shows, and
 * onPause takes the button and icon off again. The two text fields, a reusable toast and the
 * loading views are exposed through static accessors, so outside listener and handler objects can
 * use them. submitFeedback sends the held content and contact through HttpClient and turns the
 * reply into "ok" or "fail".
 */
package com.baidu.wallpaper.ui.more;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaperex.R;

import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.FeedbackContentWatcher;
import unnamed.FeedbackFocusRunnable;
import unnamed.FeedbackHandler;
import unnamed.FeedbackSaveListener;
import unnamed.FeedbackSendListener;
import unnamed.FeedbackTitleWatcher;
import unnamed.HttpClient;

/**
 * Feedback page: a content field (up to 500 characters) and a contact field (up to 50). The
 * title bar's confirm button sends both; its back icon keeps them as a draft and closes the page.
 */
public class FeedbackView extends BaseFragment {
	private EditText contentEdit;
	private EditText contactEdit;
	private ProgressBar loadingBar;
	private LinearLayout loadingLayout;
	private TitleBar titleBar;
	private Toast toast;
	/**
	 * The text that submitFeedback sends starts empty and changes only through setContent and
	 * setContact, not through the text shown in the fields.
	 */
	private String content = "";
	private String contact = "";
	private Handler handler = new FeedbackHandler(this);
	private View.OnClickListener sendListener = new FeedbackSendListener(this);
	private View.OnClickListener saveListener = new FeedbackSaveListener(this);

	public static EditText getContentEdit(FeedbackView view) {
		return view.contentEdit;
	}

	public static EditText getContactEdit(FeedbackView view) {
		return view.contactEdit;
	}

	public static Toast getToast(FeedbackView view) {
		return view.toast;
	}

	public static MainActivity getHostActivity(FeedbackView view) {
		return view.getMainActivity();
	}

	public static ProgressBar getLoadingBar(FeedbackView view) {
		return view.loadingBar;
	}

	public static LinearLayout getLoadingLayout(FeedbackView view) {
		return view.loadingLayout;
	}

	public static TitleBar getTitleBar(FeedbackView view) {
		return view.titleBar;
	}

	public static String getContent(FeedbackView view) {
		return view.content;
	}

	public static void setContent(FeedbackView view, String content) {
		view.content = content;
	}

	public static String getContact(FeedbackView view) {
		return view.contact;
	}

	public static void setContact(FeedbackView view, String contact) {
		view.contact = contact;
	}

	public static void hideKeyboard(FeedbackView view) {
		InputMethodManager imm = (InputMethodManager) view.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The token of the content field's window is enough to close the soft keyboard for the
		// whole page; flag 0 asks for no special hiding behaviour.
		imm.hideSoftInputFromWindow(view.contentEdit.getWindowToken(), 0);
	}

	/**
	 * The keyboard is hidden before leaving, so it does not stay open over the page that comes
	 * back.
	 */
	public static void close(FeedbackView view) {
		hideKeyboard(view);
		view.goBack();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.feedbackview, container, false);
		contentEdit = (EditText) v.findViewById(R.id.editTextFeedbackAboutMore);
		contactEdit = (EditText) v.findViewById(R.id.editTextFeedbackContact);
		loadingBar = (ProgressBar) v.findViewById(R.id.progressBarFeedBackAboutMore);
		loadingLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
		// One toast with empty text is made per view and reused through getToast, so repeated
		// messages replace each other instead of queuing.
		toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
		// A draft kept by the back icon is filled in again.
		contentEdit.setText(AppConfig.getInstance().getString(AppConfig.keyFeedback, ""));
		contactEdit.setText(AppConfig.getInstance().getString(AppConfig.keyContact, ""));
		// The watchers are added after the drafts are filled in, so filling the fields does not
		// fire them.
		contentEdit.addTextChangedListener(new FeedbackContentWatcher(this));
		contactEdit.addTextChangedListener(new FeedbackTitleWatcher(this));
		return v;
	}

	@Override
	public final void onResume() {
		super.onResume();
		Analytics.logEvent(getMainActivity(), "FeedbackOpen", "open");
		// titleBar is set here and used by onPause, which relies on onResume having run first in
		// the fragment lifecycle.
		titleBar = getMainActivity().getTitleBar();
		titleBar.setTitle(getString(R.string.app_titile_more_feedback));
		titleBar.setConfirmButton(getString(R.string.feedbackview_fasong), sendListener);
		titleBar.setConfirmButtonEnale(true);
		titleBar.setLargePicBackVisible(true);
		titleBar.setIconButtonOnClicker(saveListener);
		// Focus is asked for once the page is laid out.
		handler.post(new FeedbackFocusRunnable(this));
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Both extras are hidden so the next page does not inherit a send button or back icon it
		// never set.
		titleBar.setConfirmButtonVisible(false);
		titleBar.setLargePicBackVisible(false);
	}

	/**
	 * Sends the stored content and contact; runs off the UI thread. Returns "ok" when the server
	 * answers retcode 0, otherwise "fail".
	 */
	public final String submitFeedback() {
		// "fail" is the default, so any exception stays quiet and gives "fail", whether from the
		// network call, a null reply or a missing retcode key.
		String result = "fail";
		try {
			JSONObject json = HttpClient.sendFeedback(content, contact);
			// For example, a reply of {"retcode":"0"} gives "ok" and {"retcode":"3"} gives "fail".
			if (json.getString("retcode").equals("0")) {
				result = "ok";
			}
		} catch (Exception e) {
		}
		return result;
	}
}
