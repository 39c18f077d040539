/*
 * Popup handler that logs an analytics event with fixed strings, opens the launcher's rename
 * dialog for the stored item and then closes the popup.
 */
package unnamed;

import android.view.View;

final class RenameItemListener implements View.OnClickListener {
    final Launcher launcher;
    private final ItemInfo item;
    private final QuickAction dialog;

    RenameItemListener(Launcher launcherX, ItemInfo item, QuickAction dialog) {
        super();
        launcher = launcherX;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Analytics.onEvent(launcher, "36", "\u6539\u540d");
        Launcher.showRenameDialog(launcher, item);
        dialog.dismiss();
    }
}
