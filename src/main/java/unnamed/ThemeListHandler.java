/*
 * Receives list load results for OnlineThemeFragment: every message first hides the progress bar
 * and paging footer, then what 1 refreshes the grid and what 2 reports a failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class ThemeListHandler extends Handler {

    final OnlineThemeFragment owner;

    ThemeListHandler (OnlineThemeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.progressBar.setVisibility(View.GONE);
        owner.footer.setVisibility(View.GONE);

        switch (msg.what) {
            case 1:
                // Done
                owner.isLoading = false;
                owner.refreshList();
                break;
            case 2:
                // Setting this true stops the scroll listener from requesting more pages until a
                // later what 1 clears it.
                owner.isLoading = true;
                // With no themes at all (null or empty list) the failure layout appears; otherwise
                // a toast is shown and the themes already loaded stay visible.
                if ((ThemeManager.getInstance().themeList != null
                        && ThemeManager.getInstance().themeList.themes.size() <= 0) || ThemeManager.getInstance().themeList == null) {
                    owner.failLayout.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(owner.appContext, owner.getResources().getString(StringResourceIds.app_network_loadfailed), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
