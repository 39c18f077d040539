/*
 * Click handler that adds the search custom widget at the pending cell. Unlike the clock, switcher
 * and clear-memory handlers, it sets no WidgetUpdateManager flag and triggers no refresh.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class CustomWidgetSearchClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public CustomWidgetSearchClickListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
		// checkCellAvailable is consulted only when the pending cell is (0, 0).
		if ((BaiduLauncher.getPendingInfo(launcher).cellX != 0) || (BaiduLauncher.getPendingInfo(launcher).cellY != 0) || launcher
            .checkCellAvailable(BaiduLauncher.getPendingInfo(launcher))) {
			launcher.addCustomWidget(BaiduLauncher.getPendingInfo(launcher), "custom_widget_search");
		}
	}
}
