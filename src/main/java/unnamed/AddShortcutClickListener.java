/*
 * Click handler that opens the launcher's list menu for a CellPosition at cell (0, 0) on the
 * current workspace screen. Unlike the add-app handler, it records no trace.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.app.BaiduLauncher;

public final class AddShortcutClickListener implements View.OnClickListener {
	final BaiduLauncher launcher;

	public AddShortcutClickListener(final BaiduLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void onClick(final View v) {
		final CellPosition pos = new CellPosition();
		pos.cellX = 0;
		pos.cellY = 0;
        pos.screen = launcher.workspace.getCurrentScreen();
        launcher.showListMenu(pos);
	}
}
