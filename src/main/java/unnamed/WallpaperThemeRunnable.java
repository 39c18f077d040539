/*
 * Broadcasts the "com.baidu.wallpaper.changetheme" action through the given context when run. The
 * chosen theme's package name goes in the extra "theme_package_name".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.launcherex.theme.ChangeThemeReceiver;

/*** 换肤Runnable */
public final class WallpaperThemeRunnable implements Runnable {

    final ChangeThemeReceiver receiver;

    private final String themePackageName;

    private final Context context;

    public WallpaperThemeRunnable(ChangeThemeReceiver receiver, String themePackageName,
            Context context) {
        this.receiver = receiver;
        this.themePackageName = themePackageName;
        this.context = context;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("com.baidu.wallpaper.changetheme");
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Bundle bundle = new Bundle();
        // Receivers read the theme package from this extra key. The name is sent exactly as the
        // constructor received it.
        bundle.putString("theme_package_name",
                themePackageName);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
