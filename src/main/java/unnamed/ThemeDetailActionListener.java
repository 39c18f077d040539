/*
 * Runs the detail button for a theme in ThemeManager's online list, choosing the action from the
 * entry's status: 0 starts a download, 1 applies, 4 goes back to 0, and 5 opens the package
 * installer. The button state and the entry status are set together, so paging back to the entry
 * shows the same state. Download progress reaches the screen through detail.handler. A finished
 * install is picked up by PackageAddedReceiver through the pending index set here. Any other
 * status, such as 2, falls through with no effect.
 */
package unnamed;

import com.baidu.theme.ThemeButton;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.baidu.theme.ThemeDetail;
import com.baidu.theme.ThemeMainActivity;

import java.io.File;

/**
 * 点击按钮事件监听
 */
public final class ThemeDetailActionListener implements View.OnClickListener {

    final ThemeDetail detail;

    public ThemeDetailActionListener(ThemeDetail theme) {
        detail = theme;
    }

    @Override
    public final void onClick(View v) {
        ThemeInfo2 info = ThemeManager.getInstance().themeList.getTheme(ThemeDetail
                .getPosition(detail));
        if (info != null) {
            switch (info.getStatus()) {
                case 0:
                    // 开始下载
                    ThemeButton button = ThemeDetail.getButton(detail);
                    // The status becomes 4 before the task starts, so a second tap goes to the
                    // case 4 branch instead of starting a second download.
                    button.setButtonState(4);
                    info.setStatus(4);
                    ThemeDownloadTask task = new ThemeDownloadTask();
                    task.setContext(detail);
                    task.setThemeList(ThemeManager.getInstance().themeList);
                    // The file is named after the theme id plus ".apk", which is the name case 5
                    // rebuilds; for id 123 the file is 123.apk. The position lets results sent to
                    // the handler find this entry.
                    ThemeDownloadRequest request = new ThemeDownloadRequest(
                            detail.handler,
                            null,
                            ThemeDetail.getPosition(detail),
                            info.getPackageName(),
                            info.getThemeId() + ".apk",
                            info.getThemeId(),
                            info.getSize());
                    task.execute(new ThemeDownloadRequest[] {
                        request
                    });
                    // Registers the task with ThemeDownloadTask after execute has started it.
                    ThemeDownloadTask.registerTask(task);
                    break;

                case 1:
                    // 应用主题
                    Intent intent = new Intent("com.baidu.launcherex.changetheme");
                    intent.addFlags(0x02);
                    Bundle bundle = new Bundle();
                    bundle.putString("theme_package_name", info.getPackageName());
                    intent.putExtras(bundle);
                    detail.sendBroadcast(intent);
                    ThemeMainActivity.useLauncher = true;
                    // Same apply steps as ApplyThemeClickListener; the screen closes straight
                    // after the toast.
                    LocalThemeFragment.currentTheme = info.getPackageName();
                    SettingsPrefs.getInstance(detail).setThemeUniqueName(info.getPackageName());
                    CommonUtils.showToast(detail,
                            detail.getString(StringResourceIds.change_theme_ok)
                            + info.getThemeName());
                    detail.finish();
                    break;

                case 4:
                    // 下载中，取消
                    button = ThemeDetail.getButton(detail);
                    // Only the button and the status go back to 0 here; the registered task is not
                    // touched in this branch.
                    button.setButtonState(0);
                    info.setStatus(0);
                    break;

                case 5:
                    // 已下载，安装
                    ThemeDetail.setPendingIndex(detail, ThemeDetail.getPosition(detail));
                    // Rebuilds the download path from themeDir and the id, so it must match the
                    // name given to the download request.
                    String path = StoragePaths.themeDir + info.getThemeId() + ".apk";
                    Uri uri = Uri.fromFile(new File(path));
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    detail.startActivity(installIntent);
                    break;
            }
        }
    }
}
