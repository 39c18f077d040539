/*
 * Click handler for adding an app at the launcher's pending cell. If checkCellAvailable accepts
 * that cell, it reports the click and starts AllAppListActivity, passing the cell's column, row
 * and screen as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.baidu.launcherex.app.AllAppListActivity;
import com.baidu.launcherex.app.BaiduLauncher;

public final class AddAppFromContextMenuListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public AddAppFromContextMenuListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
		// When the check fails, nothing happens, not even the trace.
		if (launcher.checkCellAvailable(BaiduLauncher.getPendingInfo(launcher))) {
		    Analytics.trace(launcher, "20", "TRACE_LABEL_CLICK_ADD_APP_FROM_CUSTOM_CONTEXT_MENU");
	        
		    final Intent intent = new Intent(launcher, AllAppListActivity.class);
			// The cellX, cellY and screen extras are all read from getPendingInfo at the moment of
			// the click.
			intent.putExtra("cellX", BaiduLauncher.getPendingInfo(launcher).cellX);
			intent.putExtra("cellY", BaiduLauncher.getPendingInfo(launcher).cellY);
			intent.putExtra("screen", BaiduLauncher.getPendingInfo(launcher).screen);
			launcher.startActivity(intent);
		}
	}
}
