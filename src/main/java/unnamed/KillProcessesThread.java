/*
 * Background thread that asks ActivityManager to kill the background processes of every package in
 * every running app process, sparing only the one package named in the check.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.baidu.launcherex.widget.ClearMemoryWidgetProvider;

import java.util.Iterator;

public final class KillProcessesThread extends Thread {
    private final Context context;
    final ClearMemoryWidgetProvider provider;

    public KillProcessesThread(ClearMemoryWidgetProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final void run() {
        super.run();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            Iterator iterator = am.getRunningAppProcesses().iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo) iterator.next();
                // One process can host several packages, so each listed package is killed by name.
                // This needs the kill-background-processes permission, and any exception,
                // including a null process list, ends the run silently.
                for (String pkgName : process.pkgList) {
                    if (!pkgName.equals("com.baidu.wallpaperex"))
                        am.killBackgroundProcesses(pkgName);
                }
            }
            return;
        } catch (Exception e) {
            return;
        }
    }
}
