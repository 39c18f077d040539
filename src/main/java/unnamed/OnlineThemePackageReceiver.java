package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the storage is mounted or a package is added or removed, the online themes tab rescans
 * the installed themes, so that each theme's installed state is right, and redraws its list.
 */
final class OnlineThemePackageReceiver extends BroadcastReceiver {
    final OnlineThemeFragment fragment;

    OnlineThemePackageReceiver(OnlineThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.getThemes();
        ThemeManager.getInstance().refreshStatus();
        fragment.refreshList();
    }
}
