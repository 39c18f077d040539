/*
 * Applies the local theme shown on the detail screen when its button is clicked. It looks the
 * theme up in the shared local list at the screen's current position. If that theme is not already
 * the stored current theme, it broadcasts a change-theme request with the package name and records
 * the new theme in the static field and in preferences. It then shows a toast and closes the
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.theme.ThemeDetail;
import com.baidu.theme.ThemeMainActivity;

public final class ApplyThemeClickListener implements View.OnClickListener {

    final ThemeDetail detail;

    public ApplyThemeClickListener(ThemeDetail theme) {
        detail = theme;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The position indexes ThemeManager's local list, so that list must still hold the
            // entries it held when the page was shown.
            ThemeInfo2 info = ThemeManager.getInstance().localThemes.getTheme(ThemeDetail
                    .getPosition(detail));
            // Clicking the theme that is already current does nothing, so no broadcast is sent and
            // the screen stays open.
            if (info != null
                    && !SettingsPrefs.getInstance(detail).getThemeUniqueName().equals(info.getPackageName())) {
                Intent intent = new Intent("com.baidu.launcherex.changetheme");
                intent.addFlags(0x02);
                Bundle bundle = new Bundle();
                bundle.putString("theme_package_name", info.getPackageName());
                intent.putExtras(bundle);
                detail.sendBroadcast(intent);
                ThemeMainActivity.useLauncher = true;
                // The static copy is set alongside the preference so that LocalThemeFragment sees
                // the change without reading preferences again.
                LocalThemeFragment.currentTheme = info.getPackageName();
                SettingsPrefs.getInstance(detail).setThemeUniqueName(info.getPackageName());
                CommonUtils.showToast(detail,
                        detail.getString(StringResourceIds.change_theme_ok)
                                + info.getThemeName());
                // Any exception above is swallowed; if it is thrown before this line, the screen
                // stays open and the theme state may be only partly updated.
                detail.finish();
            }
        } catch (Exception e) {
        }
    }
}
