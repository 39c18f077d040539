/*
 * Handles the detail button for a theme reached from search, which is always entry 0 of
 * ThemeManager's search results. The status flow matches ThemeDetailActionListener: 0 downloads, 1
 * applies, 4 goes back to 0, and 5 installs. The apply branch differs: it does not set
 * ThemeMainActivity.useLauncher or finish at once. Instead it posts LauncherReturnTask to open the
 * launcher and close the screen one second later. Download progress comes back through the detail
 * screen's handler, reached via the owning DetailHandler.
 */
package unnamed;

import com.baidu.theme.ThemeButton;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.baidu.theme.ThemeDetail;

import java.io.File;

/**
 * 点击按钮事件监听
 */
final class ThemeDetailButtonListener implements View.OnClickListener {

    final DetailHandler outer;

    ThemeDetailButtonListener(DetailHandler detailHandler) {
        outer = detailHandler;
    }

    @Override
    public final void onClick(View v) {
        ThemeManager tm = ThemeManager.getInstance();
        // Search detail holds one theme, so the index is fixed at 0 instead of the pager position.
        ThemeInfo2 info = tm.searchResults.getTheme(0);
        if (info != null) {
            switch (info.getStatus()) {
                case 0:
                    // 开始下载
                    ThemeButton button = ThemeDetail.getButton(outer.detail);
                    // Button and status move to 4 together before the task runs, so a repeat tap
                    // goes to the reset branch.
                    button.setButtonState(4);
                    info.setStatus(4);
                    ThemeDownloadTask task = new ThemeDownloadTask();
                    task.setContext(outer.detail);
                    // The task gets the search list, not the online list, so its progress updates
                    // go to entry 0 here.
                    task.setThemeList(tm.searchResults);
                    // Position 0 and the file name id + ".apk" match the install branch below.
                    ThemeDownloadRequest request = new ThemeDownloadRequest(outer.detail.handler, null,
                            0, info.getPackageName(), info.getThemeId() + ".apk",
                            info.getThemeId(), info.getSize());
                    task.execute(new ThemeDownloadRequest[] {request});
                    ThemeDownloadTask.registerTask(task);
                    break;

                case 1:
                    // 应用主题
                    Intent intent = new Intent("com.baidu.launcherex.changetheme");
                    intent.addFlags(0x02);
                    Bundle bundle = new Bundle();
                    bundle.putString("theme_package_name", info.getPackageName());
                    intent.putExtras(bundle);
                    outer.detail.sendBroadcast(intent);
                    LocalThemeFragment.currentTheme = info.getPackageName();
                    SettingsPrefs.getInstance(outer.detail).setThemeUniqueName(info.getPackageName());
                    CommonUtils.showToast(outer.detail,
                            outer.detail.getString(StringResourceIds.change_theme_ok)
                                    + info.getThemeName());
                    // The one-second delay leaves the toast on screen before the launcher is
                    // brought up; LauncherReturnTask does nothing if the screen is already
                    // finishing.
                    CommonUtils
                            .postToMainThreadDelayed(new LauncherReturnTask(this), 1000L);

                    break;

                case 4:
                    // 下载中，取消
                    button = ThemeDetail.getButton(outer.detail);
                    button.setButtonState(0);
                    info.setStatus(0);
                    break;

                case 5:
                    // 已下载，安装
                    ThemeDetail.setPendingIndex(outer.detail, 0);
                    String path = StoragePaths.themeDir + info.getThemeId() + ".apk";
                    Uri uri = Uri.fromFile(new File(path));
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    outer.detail.startActivity(installIntent);
                    break;
            }
        }
    }
}
