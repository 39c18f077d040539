/*
 * Returns to the launcher after a theme from search results is applied; ThemeDetailButtonListener
 * posts it one second after the apply broadcast.
 */
package unnamed;

import android.content.Intent;

import com.baidu.launcherex.app.BaiduLauncher;

final class LauncherReturnTask implements Runnable {

    final ThemeDetailButtonListener outer;

    LauncherReturnTask(ThemeDetailButtonListener themedetailbuttonlistener) {
        outer = themedetailbuttonlistener;
    }

    @Override
    public final void run() {
        // Skips everything if the detail screen is already finishing, so a screen the user closed
        // is not followed by a launcher start.
        if (!outer.outer.detail.isFinishing()) {
            try {
                Intent intent = new Intent();
                intent.setClass(outer.outer.detail, BaiduLauncher.class);
                outer.outer.detail.startActivity(intent);
            } catch (Exception e) {
            }
            // Finishes the screen even when starting the launcher threw.
            outer.outer.detail.finish();
        }
    }
}
