/*
 * Click handler that adds the clear-memory custom widget at the launcher's pending cell. It then
 * sets clearMemoryAdded on WidgetUpdateManager and calls refreshStatus unless refreshSuppressed is
 * set.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class CustomWidgetClearMemoryClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public CustomWidgetClearMemoryClickListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
		// As in the other custom-widget handlers, the cell check runs only for a pending position
		// of (0, 0).
		if ((BaiduLauncher.getPendingInfo(launcher).cellX != 0) || (BaiduLauncher.getPendingInfo(launcher).cellY != 0) || launcher
            .checkCellAvailable(BaiduLauncher.getPendingInfo(launcher))) {
			launcher.addCustomWidget(BaiduLauncher.getPendingInfo(launcher), "custom_widget_clear_memory");
			WidgetUpdateManager.getInstance().clearMemoryAdded = true;
			if (!WidgetUpdateManager.getInstance().refreshSuppressed) {
                BaiduLauncher.refreshStatus();
            }
		}
	}
}
