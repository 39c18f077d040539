/*
 * Marks the single search-result theme as installed when a package is added while the detail
 * screen was opened from search (from 2).
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.theme.ThemeDetail;

public final class PackageAddedOnlineReceiver extends BroadcastReceiver {

    final ThemeDetail detail;

    public PackageAddedOnlineReceiver(ThemeDetail theme) {
        detail = theme;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Search detail shows only result 0, the same index ThemeDetailButtonListener uses. Status
        // 1 is the value that its click handler treats as apply.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                && ThemeDetail.getFrom(detail) == 2) {
            ThemeDetail.getButton(detail).setButtonState(1);
            ThemeInfo2 info = ThemeManager.getInstance().searchResults.getTheme(0);
            if (info != null) {
                info.setStatus(1);
            }
        }
    }
}
