package unnamed;

import com.android.launcher.ActionButton;
import com.baidu.launcherex.app.BaiduLauncher;
import com.baidu.launcherex.theme.ChangeThemeReceiver;

public final class LauncherRefreshRunnable implements Runnable {

    final ChangeThemeReceiver receiver;

    public LauncherRefreshRunnable(ChangeThemeReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Does nothing while the app holds no launcher instance. Otherwise the icons of the launcher's
     * own package, on the dock button that holds one and on the desktop, are loaded again.
     */
    @Override
    public final void run() {
        BaiduLauncher launcher = WallpaperExApp.getInstance3().getLauncher();
        if (launcher != null) {
            String selfPackageName = launcher.getPackageName();
            ActionButton button = launcher.findButtonByPackage(selfPackageName);
            if (button != null) {
                ShortcutInfo info = (ShortcutInfo) button.getCurrentInfo();
                ShortcutInfo fresh = LauncherModel.makeShortcut(launcher, info.intent);
                if (fresh != null) {
                    info.icon = fresh.icon;
                    button.setCurrentInfo(info);
                }
            }
            Launcher.refreshPackage(launcher, selfPackageName);
        }
    }
}
