/*
 * Sends the icon-update broadcast from the given activity each time it runs; it keeps no state
 * besides that activity.
 */
package unnamed;

import android.content.Intent;

import com.baidu.theme.ThemeMainActivity;

public final class IconUpdateRunnable implements Runnable {

    final ThemeMainActivity activity;

    public IconUpdateRunnable(ThemeMainActivity theme) {
        activity = theme;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("com.baidu.launcherex.iconupdate");
        activity.sendBroadcast(intent);
    }
}
