/*
 * Handles the action button on the wallpaper detail page for an online theme, switching on the
 * status stored in themeList at the current page rather than on the button state. Status 0 starts
 * a download that reports to the detail screen's handler, 1 applies the installed theme and closes
 * the screen, 4 resets to 0, and 5 records the page as pending and opens the installer. The
 * pending index lets PackageAddedReceiver2 mark the theme installed once its package arrives.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.baidu.theme.ThemeMainActivity;
import com.baidu.theme.WallpaperThemeDetail;

import java.io.File;

public final class WallpaperButtonClickListener implements View.OnClickListener {
    final WallpaperThemeDetail detail;

    public WallpaperButtonClickListener(WallpaperThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        ThemeInfo2 theme = ThemeManager.getInstance().themeList.getTheme(WallpaperThemeDetail.getPosition(detail));

        if (theme != null) {
            switch (theme.getStatus()) {
                // Not installed: start the download
                case 0:
                    // The button and the stored status both become 4, so a page change back here
                    // shows the downloading state.
                    WallpaperThemeDetail.getButton(detail).setButtonState(4);
                    theme.setStatus(4);

                    ThemeDownloadTask task = new ThemeDownloadTask();
                    task.setContext(detail);
                    task.setThemeList(ThemeManager.getInstance().themeList);

                    // The detail screen's handler is passed instead of a grid;
                    // WallpaperDetailHandler reads an "index" from its messages and only updates
                    // the button when it equals the current page.
                    ThemeDownloadRequest request = new ThemeDownloadRequest(detail.handler,
                            null,
                            WallpaperThemeDetail.getPosition(detail),
                            theme.getPackageName(),
                            theme.getThemeId() + ".apk",
                            theme.getThemeId(),
                            theme.getSize());

                    task.execute(new ThemeDownloadRequest[]{request});
                    ThemeDownloadTask.registerTask(task);
                    break;
                // Installed: apply the theme
                case 1:
                    Intent it = new Intent("com.baidu.launcherex.changetheme");
                    it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Bundle b = new Bundle();
                    b.putString("theme_package_name", theme.getPackageName());
                    it.putExtras(b);
                    detail.sendBroadcast(it);

                    // Unlike the grid listener, the apply flag is set unconditionally,
                    // LocalThemeFragment.currentTheme is updated, and the screen closes
                    // afterwards.
                    SettingsPrefs.getInstance(detail).setThemeUniqueName(theme.getPackageName());
                    ThemeMainActivity.useLauncher = true;
                    SettingsPrefs.getInstance(detail).setThemeApply(true);
                    LocalThemeFragment.currentTheme = theme.getPackageName();

                    CommonUtils.showToast(detail,
                            detail.getString(StringResourceIds.change_theme_ok) + theme.getThemeName());
                    detail.finish();
                    break;
                // Downloading: cancel
                case 4:
                    WallpaperThemeDetail.getButton(detail).setButtonState(0);
                    theme.setStatus(0);
                    break;
                // Downloaded: install the package
                case 5:
                    // Recorded before the installer starts; if the user swipes from page 3 to 4
                    // before installing finishes, PackageAddedReceiver2 sees a mismatch and leaves
                    // the button alone.
                    WallpaperThemeDetail.setPendingIndex(detail, WallpaperThemeDetail.getPosition(detail));
                    // Same file name the download used, e.g. themeDir + "42.apk" for id 42.
                    String path = StoragePaths.themeDir + theme.getThemeId() + ".apk";
                    Uri u = Uri.fromFile(new File(path));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(u, "application/vnd.android.package-archive");
                    detail.startActivity(intent);
                    break;
                // Any other status, such as 2, is ignored.
                default:
                    break;
            }
        }
    }
}
