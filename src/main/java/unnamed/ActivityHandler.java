package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

/**
 * Runs on the activity's handler. what 4 hides progress. what 0 hides the download notice and may
 * show the first-download note. Other codes are ignored.
 */
public final class ActivityHandler extends Handler {

	final LargePiclActivity activity;

	public ActivityHandler(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 0x04:
			activity.showLoading(false);
			break;
		case 0x00:
			if (LargePiclActivity.shouldShowNote(activity)) {
				LargePiclActivity.getToast(activity).setText(
						activity.getResources().getString(
								R.string.firstsuccessdonwnnote));
				LargePiclActivity.getToast(activity).show();
				// The flag is stored only after the note has been shown.
				AppConfig.getInstance().putString("ISFIRSTSHOWSUCCESSNOTE",
						"true");
			}
			LargePiclActivity.getDownloadNotifyText(activity).setVisibility(
					View.GONE);
			break;
		default:
			break;
		}
	}
	
}
