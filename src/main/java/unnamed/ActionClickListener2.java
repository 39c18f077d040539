/*
 * Click handler for a quick-action entry: it asks the launcher to run the item action for a stored
 * view, then dismisses the popup.
 */
package unnamed;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
    final Launcher launcher;
    private final View view;
    private final QuickAction dialog;

    ActionClickListener2(Launcher launcherX, View view, QuickAction dialog) {
        super();
        launcher = launcherX;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view2) {
        // Passes the view captured at construction, not the clicked view2.
        launcher.handleItemAction(view);
        dialog.dismiss();
    }
}
