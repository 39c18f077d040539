/*
 * Updates the wallpaper detail screen whenever the pager selects a page. It stores the new
 * position, refreshes the arrows, then sets the title, action button and delete icon from
 * themeList when opened from the online list (from 0) or from localThemes otherwise. For online
 * pages it also asks for the next page of themes near the end.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.theme.WallpaperThemeDetail;

public final class WallpaperPageChangeListener implements ViewPager.OnPageChangeListener {
    final WallpaperThemeDetail detail;

    public WallpaperPageChangeListener(WallpaperThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onPageSelected(int pos) {
        // Stored first because updateArrows and every lookup below read the position back from the
        // detail screen.
        WallpaperThemeDetail.setPosition(detail, pos);
        detail.updateArrows();

        if (WallpaperThemeDetail.getFrom(detail) == 0) {
            // The delete icon never shows for online themes.
            WallpaperThemeDetail.getDeleteImage(detail).setVisibility(View.GONE);
            ThemeInfo2 info = ThemeManager.getInstance().themeList.getTheme(WallpaperThemeDetail.getPosition(detail));
            if (info != null) {
                // The button mirrors the stored status; progress is only applied while
                // downloading.
                WallpaperThemeDetail.getButton(detail).setButtonState(info.getStatus());
                if (info.getStatus() == 4) {
                    WallpaperThemeDetail.getButton(detail).setButtonProcess(info.getProgress());
                }

                // Requests the next page when pos is within 3 of themeList's size. Size 20 means
                // pos 17 or more triggers it.
                if (!ThemeManager.getInstance().reachedEnd &&
                        pos >= ThemeManager.getInstance().themeList.themes.size() - 3) {
                    // Results reach the detail screen's handler, whose what 1 refreshes the pager
                    // and count.
                    ThemeManager.getInstance().startLoadingList(false, detail.handler);
                }

                WallpaperThemeDetail.getTitleBar(detail).setTitle(info.getThemeName());
            }
        } else {
            ThemeInfo2 info = ThemeManager.getInstance().localThemes.getTheme(WallpaperThemeDetail.getPosition(detail));
            if (info != null) {
                WallpaperThemeDetail.getTitleBar(detail).setTitle(info.getThemeName());
            }

            String currentPackage = SettingsPrefs.getInstance(detail).getThemeUniqueName();
            // State 2 marks the page's theme as the stored current one, any other theme gets 1,
            // and a missing entry also falls to 1.
            if (info != null && currentPackage.equals(info.getPackageName())) {
                WallpaperThemeDetail.getButton(detail).setButtonState(2);
            } else {
                WallpaperThemeDetail.getButton(detail).setButtonState(1);
            }

            if (detail.isOtherAppInstalled()) {
                // The delete icon follows isOtherAppInstalled on the detail screen.
                WallpaperThemeDetail.getDeleteImage(detail).setVisibility(View.VISIBLE);
            } else {
                WallpaperThemeDetail.getDeleteImage(detail).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
