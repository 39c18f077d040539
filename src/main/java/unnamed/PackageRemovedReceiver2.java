/*
 * Keeps the wallpaper detail pager in step with the local theme list when a package is
 * uninstalled. The entry is removed from localThemes, the current position is shifted if needed, a
 * new pager adapter is attached over the shorter list, and the page and arrows are restored. Any
 * exception along the way is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.theme.WallpaperThemeDetail;

public final class PackageRemovedReceiver2 extends BroadcastReceiver {
    final WallpaperThemeDetail detail;

    public PackageRemovedReceiver2(WallpaperThemeDetail detail) {
        super();
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            try {
                // The entry of the removed package leaves; the shown theme stays in view.
                int index = PackageRemovedReceiver.indexOfPackage(intent.getData().getSchemeSpecificPart());
                if (index < 0) {
                    return;
                }
                ThemeManager.getInstance().localThemes.removeTheme(index);
                // Only removals before the current page shift it. With the current page at 5,
                // removing index 2 moves to 4 so the same theme stays shown; removing index 7
                // leaves it at 5.
                if (index < WallpaperThemeDetail.getPosition(detail)) {
                    WallpaperThemeDetail.setPosition(detail, WallpaperThemeDetail.getPosition(detail) - 1);
                }
                WallpaperThemeDetail.setItemCount(detail, ThemeManager.getInstance().localThemes.themes.size());
                detail.pagerAdapter = new ThemePagerAdapter(detail, 1, WallpaperThemeDetail.getViewPager(detail));
                WallpaperThemeDetail.getViewPager(detail).setAdapter(detail.pagerAdapter);

                // Clamps when the shown page itself was the last one: with 3 items at position 2,
                // removing index 2 leaves 2 items, so the position becomes 1. An emptied list
                // gives -1.
                if (WallpaperThemeDetail.getPosition(detail) >= WallpaperThemeDetail.getItemCount(detail)) {
                    WallpaperThemeDetail.setPosition(detail, WallpaperThemeDetail.getItemCount(detail) - 1);
                }
                WallpaperThemeDetail.getViewPager(detail).setCurrentItem(WallpaperThemeDetail.getPosition(detail));
                detail.updateArrows();
            } catch (Exception e) {
            }
        }
    }
}
