/*
 * Click handler that opens the launcher's shortcut chooser for the pending cell, titled with
 * title_select_shortcut.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class SelectShortcutClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public SelectShortcutClickListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
		// Unlike its sibling handlers, this one checks for a null pending position and ignores the
		// click. The (0, 0)-only availability check follows.
		if (BaiduLauncher.getPendingInfo(launcher) != null) {
			if ((BaiduLauncher.getPendingInfo(launcher).cellX != 0) || (BaiduLauncher.getPendingInfo(launcher).cellY != 0) || launcher
                .checkCellAvailable(BaiduLauncher.getPendingInfo(launcher))) {
				launcher.openShortcutChooser(StringResourceIds.title_select_shortcut, BaiduLauncher.getPendingInfo(launcher));
			}
		}
	}
}
