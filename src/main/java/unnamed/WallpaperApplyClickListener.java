/*
 * Applies the locally installed theme shown on the wallpaper detail page. If it differs from the
 * theme stored as current, it broadcasts the change with the package name, records it in
 * LocalThemeFragment and settings, shows a confirmation toast and closes the screen. Choosing the
 * theme that is already current does nothing, and any exception is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.theme.ThemeMainActivity;
import com.baidu.theme.WallpaperThemeDetail;

public final class WallpaperApplyClickListener implements View.OnClickListener {

    final WallpaperThemeDetail detail;

    public WallpaperApplyClickListener(WallpaperThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Reads localThemes, the list used when the detail screen was opened from the local
            // themes.
            ThemeInfo2 theme = ThemeManager.getInstance().localThemes.getTheme(WallpaperThemeDetail.getPosition(detail));
            if (theme != null) {
                String currentPackage = SettingsPrefs.getInstance(detail).getThemeUniqueName();
                // Comparing with the stored name makes reapplying the current theme a no-op.
                if (!currentPackage.equals(theme.getPackageName())) {
                    Intent it = new Intent("com.baidu.launcherex.changetheme");
                    it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Bundle b = new Bundle();

                    b.putString("theme_package_name", theme.getPackageName());
                    it.putExtras(b);
                    detail.sendBroadcast(it);
                    ThemeMainActivity.useLauncher = true;

                    LocalThemeFragment.currentTheme = theme.getPackageName();

                    SettingsPrefs.getInstance(detail).setThemeUniqueName(theme.getPackageName());
                    SettingsPrefs.getInstance(detail).setThemeApply(true);
                    CommonUtils.showToast(detail,
                            detail.getString(StringResourceIds.change_theme_ok) + theme.getThemeName());

                    // The screen only closes after a successful apply.
                    detail.finish();
                }
            }
        } catch (Exception e) {
        }
    }
}
