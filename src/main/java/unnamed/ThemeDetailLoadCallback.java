/*
 * Keeps the detail screen in step with the page shown in its pager. On each page change it stores
 * the position and updates the arrows. It then fills the button state, the title and the delete
 * icon from the list chosen by the screen's from value: 0 uses the online list and 1 the local
 * list. For the online list it also asks ThemeManager for the next page when the user nears the
 * end. For any other from value only the position and the arrows change.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.theme.ThemeDetail;

public final class ThemeDetailLoadCallback implements ViewPager.OnPageChangeListener {

    final ThemeDetail detail;

    public ThemeDetailLoadCallback(ThemeDetail theme) {
        detail = theme;
    }

    @Override
    public final void onPageSelected(int i) {
        // The position is stored first because every lookup below reads it back through
        // getPosition.
        ThemeDetail.setPosition(detail, i);
        detail.updateArrows();
        if (ThemeDetail.getFrom(detail) == 0) {
            ThemeDetail.getDeleteImage(detail).setVisibility(View.GONE);
            ThemeInfo2 info = ThemeManager.getInstance().themeList.getTheme(ThemeDetail
                    .getPosition(detail));
            if (info != null) {
                // The entry's status is used as the button state as it is, so the two share one
                // set of values (0 download, 1 apply, 4 downloading, 5 install).
                ThemeDetail.getButton(detail).setButtonState(info.getStatus());
                if (info.getStatus() == 4) {
                    // 下载中时显示下载进度
                    ThemeDetail.getButton(detail).setButtonProcess(info.getProgress());
                }
                // Asks for the next page once i reaches the online list's size minus 3 (for 20
                // themes, index 17 onward), unless reachedEnd is set.
                if (!ThemeManager.getInstance().reachedEnd && i >= ThemeManager.getInstance().themeList.themes
                        .size() - 3) {
                    ThemeManager.getInstance().startLoadingList(false, detail.handler);
                }
                ThemeDetail.getTitleBar(detail).setTitle(info.getThemeName());
            }
        } else if (ThemeDetail.getFrom(detail) == 1) {
            // The local list is the one LocalThemeFragment fills, so its index matches the grid
            // item that opened the screen.
            ThemeInfo2 localInfo = ThemeManager.getInstance().localThemes.getTheme(ThemeDetail.getPosition(detail));
            if (localInfo != null) {
                ThemeDetail.getTitleBar(detail).setTitle(localInfo.getThemeName());
            }

            // State 2 marks the theme that preferences hold as current; any other theme, or a
            // missing entry, gets state 1.
            if (localInfo != null && SettingsPrefs.getInstance(detail).getThemeUniqueName().equals(
                    localInfo.getPackageName())) {
                ThemeDetail.getButton(detail).setButtonState(2);
            } else {
                ThemeDetail.getButton(detail).setButtonState(1);
            }

            // The delete icon is shown only when the screen reports that the theme is another
            // installed app.
            if (detail.isOtherAppInstalled()) {
                ThemeDetail.getDeleteImage(detail).setVisibility(View.VISIBLE);
            } else {
                ThemeDetail.getDeleteImage(detail).setVisibility(View.GONE);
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
