/*
 * Delete button handler: it logs the click, then, only on the manager tab, asks for confirmation
 * in a dialog whose confirm button runs DeleteConfirmListener2 and whose cancel button does
 * nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

public final class DeleteClickListener2 implements View.OnClickListener {

	final LargePiclActivity activity;

	public DeleteClickListener2(LargePiclActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		Analytics.logEvent(v.getContext(), "LargePicDel","Delete");
		// On every other tab the click is only logged and nothing is deleted.
		if (LargePiclActivity.getTabType(activity) == LargePicTabType.mManager) {
			AlertDialog.Builder b = new AlertDialog.Builder(activity);
			b.setTitle(activity.getString(R.string.delete));
			b.setMessage(activity
					.getString(R.string.downloadmanageact_deletedialogmsg));
			b.setPositiveButton(activity.getString(R.string.confirm),
					new DeleteConfirmListener2(this));
			b.setNegativeButton(activity.getString(R.string.cancel),
					new DeleteCancelListener2(this));
			b.show();
		}
	}
	
}
