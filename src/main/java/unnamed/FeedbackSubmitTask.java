/*
 * Sends feedback on a background thread. onPreExecute shows the loading bar and layout and
 * disables both fields and the confirm button. doInBackground calls submitFeedback only when its
 * first argument is "feedback", and onPostExecute restores the controls and acts on the result
 * string. "fail" shows a no-network or a failed message, depending on isNetworkAvailable. "ok"
 * shows a message, empties the fields and the saved draft, and closes the view; any other result
 * only restores the controls.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.baidu.wallpaper.ui.more.FeedbackView;
import com.baidu.wallpaperex.R;

public final class FeedbackSubmitTask extends AsyncTask {
	final FeedbackView feedbackView;

	FeedbackSubmitTask(FeedbackView feedbackView) {
		this.feedbackView = feedbackView;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		FeedbackView.getLoadingBar(this.feedbackView).setVisibility(View.VISIBLE);
		FeedbackView.getLoadingLayout(this.feedbackView).setVisibility(View.VISIBLE);
		FeedbackView.getContentEdit(this.feedbackView).setClickable(false);
		FeedbackView.getContactEdit(this.feedbackView).setClickable(false);
		FeedbackView.getTitleBar(this.feedbackView).setConfirmButtonEnale(false);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// Raw AsyncTask, so the parameters arrive as Object[]. The cast works because
		// FeedbackSendListener passes a String[].
		String param = ((String[]) params)[0];
		// Any other argument returns "", which onPostExecute treats as neither fail nor ok.
		String result = "";

		if (param.equals("feedback")) {
			result = this.feedbackView.submitFeedback();
		}

		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String submitResult = (String) result;
		super.onPostExecute(submitResult);
		// A null result makes equals throw after the controls are restored, and the catch below
		// swallows it.
		try {
			FeedbackView.getContentEdit(this.feedbackView).setClickable(true);
			FeedbackView.getContactEdit(this.feedbackView).setClickable(true);
			FeedbackView.getTitleBar(this.feedbackView).setConfirmButtonEnale(true);
			FeedbackView.getLoadingBar(this.feedbackView).setVisibility(View.GONE);
			FeedbackView.getLoadingLayout(this.feedbackView).setVisibility(View.GONE);
			if (submitResult.equals("fail")) {
				if (!FeedbackView.getHostActivity(this.feedbackView).isNetworkAvailable()) {
					Toast.makeText(
							this.feedbackView.getActivity().getBaseContext(),
							this.feedbackView.getResources().getString(R.string.app_more_feedback_infortext5), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(
							this.feedbackView.getActivity().getBaseContext(),
							this.feedbackView.getResources().getString(R.string.feedbackview_tijiao_shibai), Toast.LENGTH_SHORT).show();
				}
			} else {
				if (submitResult.equals("ok")) {
					Toast.makeText(this.feedbackView.getActivity().getBaseContext(),
							this.feedbackView.getResources().getString(R.string.app_more_feedback_infortext3), Toast.LENGTH_SHORT).show();
					FeedbackView.getContentEdit(this.feedbackView).setText("");
					FeedbackView.getContactEdit(this.feedbackView).setText("");
					// The fields were just emptied, so these writes put empty strings over any
					// saved draft.
					AppConfig.getInstance().putString(AppConfig.keyFeedback, FeedbackView.getContentEdit(this.feedbackView).getText().toString().trim());
					AppConfig.getInstance().putString(AppConfig.keyContact, FeedbackView.getContactEdit(this.feedbackView).getText().toString().trim());
					FeedbackView.close(this.feedbackView);
				}
			}
		} catch (Exception ignore) {
		}
	}
}
