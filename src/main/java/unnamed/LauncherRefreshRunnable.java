package unnamed;

import com.baidu.launcherex.app.BaiduLauncher;
import com.baidu.launcherex.theme.ChangeThemeReceiver;

public final class LauncherRefreshRunnable implements Runnable {

    final ChangeThemeReceiver receiver;

    public LauncherRefreshRunnable(ChangeThemeReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Does nothing while the app holds no launcher instance. Otherwise it looks up the button for
     * the launcher's own package and discards the result.
     */
    @Override
    public final void run() {
        BaiduLauncher launcher = WallpaperExApp.getInstance3().getLauncher();
        if (launcher != null) {
            String selfPackageName = launcher.getPackageName();
            launcher.findButtonByPackage(selfPackageName);
        }
    }
}
