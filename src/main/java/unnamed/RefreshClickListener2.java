/*
 * Retries the online list load: resets the manager, shows the progress bar, starts a fresh load
 * that reports to the fragment's handler, and hides the failure layout.
 */
package unnamed;

import android.view.View;

final class RefreshClickListener2 implements View.OnClickListener {

    final OnlineThemeFragment owner;

    RefreshClickListener2(OnlineThemeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ThemeManager.getInstance().resetState();
        owner.progressBar.setVisibility(View.VISIBLE);
        ThemeManager.getInstance().startLoadingList(true, owner.handler);
        owner.failLayout.setVisibility(View.GONE);
    }
}
