/*
 * Keeps a theme detail screen over the local theme list consistent when the system reports an
 * uninstalled package. It finds the entry whose package name matches the broadcast, removes it
 * from the shared local list, and rebuilds the pager so that the same theme stays selected. Any
 * exception during this work is swallowed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.theme.ThemeDetail;

public final class PackageRemovedReceiver extends BroadcastReceiver {
    final ThemeDetail detail;

    public PackageRemovedReceiver(ThemeDetail detail2) {
        this.detail = detail2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
            try {
                // The entry of the removed package leaves; the shown theme stays in view.
                int index = indexOfPackage(intent.getData().getSchemeSpecificPart());
                if (index < 0) {
                    return;
                }
                ThemeManager.getInstance().localThemes.removeTheme(index);
                // Removing an entry before the shown one shifts it down. Example: removing index 2
                // while position is 5 gives position 4.
                if (index < ThemeDetail.getPosition(this.detail)) {
                    ThemeDetail.setPosition(this.detail, ThemeDetail.getPosition(this.detail) - 1);
                }
                ThemeDetail.setItemCount(this.detail, ThemeManager.getInstance().localThemes.themes.size());
                // Mode 1 builds the adapter over the local list, now one entry shorter.
                this.detail.pagerAdapter = new ThemePagerAdapter(this.detail, 1, ThemeDetail.getViewPager(this.detail));
                ThemeDetail.getViewPager(this.detail).setAdapter(this.detail.pagerAdapter);
                // Removing the last entry while it was shown pulls the position back. Example:
                // position 3 with 3 items left gives 2; with no items left it becomes -1.
                if (ThemeDetail.getPosition(this.detail) >= ThemeDetail.getItemCount(this.detail)) {
                    ThemeDetail.setPosition(this.detail, ThemeDetail.getItemCount(this.detail) - 1);
                }
                ThemeDetail.getViewPager(this.detail).setCurrentItem(ThemeDetail.getPosition(this.detail));
                this.detail.updateArrows();
            } catch (Exception e) {
            }
        }
    }

    /** The position of the package's entry in the local theme list, or -1. */
    static int indexOfPackage(String packageName) {
        ThemeList2 themes = ThemeManager.getInstance().localThemes;
        // Linear scan that returns the first match, so with duplicate package names only the
        // earliest entry is removed per broadcast.
        for (int i = 0; i < themes.themes.size(); i++) {
            if (themes.getTheme(i).getPackageName().equals(packageName)) {
                return i;
            }
        }
        return -1;
    }
}
