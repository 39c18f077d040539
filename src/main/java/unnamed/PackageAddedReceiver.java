/*
 * Marks an online theme as installed once its package is added, so the detail button switches from
 * install to apply. It reacts only while an install is pending and it is for the page now shown.
 * An install that finishes after the user swipes to another page therefore updates nothing. For
 * example, if the install started on page 3 and the user is on page 4, nothing changes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.theme.ThemeDetail;

/**
 * 使用包管理器的安装事件来通知进行“使用”操作
 */
public final class PackageAddedReceiver extends BroadcastReceiver {

    final ThemeDetail detail;

    public PackageAddedReceiver(ThemeDetail theme) {
        detail = theme;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A pending index of -1 means no install is waiting; ThemeDetailActionListener sets it
        // when the install screen is launched. from 0 is the online list, which is the one read
        // below.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) &&
                ThemeDetail.getPendingIndex(detail) != -1 &&
                ThemeDetail.getPendingIndex(detail) == ThemeDetail.getPosition(detail)
                && ThemeDetail.getFrom(detail) == 0) {
            ThemeDetail.getButton(detail).setButtonState(1);
            ThemeInfo2 info = ThemeManager.getInstance().themeList.getTheme(ThemeDetail
                    .getPosition(detail));
            if (info != null) {
                info.setStatus(1);
            }
        }
    }
}
