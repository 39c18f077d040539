/*
 * When a package is installed, marks the theme shown on the wallpaper detail screen as installed,
 * but only if it is the one the user started installing from that page.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.theme.WallpaperThemeDetail;

public final class PackageAddedReceiver2 extends BroadcastReceiver {
    final WallpaperThemeDetail detail;

    public PackageAddedReceiver2(WallpaperThemeDetail detail) {
        super();
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // Requires an install to be pending (not -1), the pending index to be the page now
            // shown, and the screen to come from the online list (from 0). For example, pending 3
            // with position 3 updates; swiping to position 4 leaves it unchanged.
            if (WallpaperThemeDetail.getPendingIndex(detail) != -1 &&
                    WallpaperThemeDetail.getPendingIndex(detail) == WallpaperThemeDetail.getPosition(detail) &&
                    WallpaperThemeDetail.getFrom(detail) == 0) {
                // State 1 is installed; the button and the themeList entry are both set so the
                // grid shows the same state.
                WallpaperThemeDetail.getButton(detail).setButtonState(1);

                ThemeInfo2 theme = ThemeManager.getInstance().themeList.getTheme(WallpaperThemeDetail.getPosition(detail));

                if (theme != null) {
                    theme.setStatus(1);
                }
            }
        }
    }
}
