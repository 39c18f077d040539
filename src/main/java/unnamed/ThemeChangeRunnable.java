/*
 * Broadcasts the "com.baidu.theme.changetheme" action through the given context when run. The
 * chosen theme's package name goes in the extra "theme_package_name".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.launcherex.theme.ChangeThemeReceiver;

/*** 换肤Runnable */
public final class ThemeChangeRunnable implements Runnable {

    final ChangeThemeReceiver receiver;

    private final String themePackageName;

    private final Context context;

    public ThemeChangeRunnable(ChangeThemeReceiver receiver, String themePackageName,
            Context context) {
        this.receiver = receiver;
        this.themePackageName = themePackageName;
        this.context = context;
    }

    @Override
    public final void run() {
        final Intent themeIntent = new Intent("com.baidu.theme.changetheme");
        themeIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        final Bundle themePackage = new Bundle();
        // Receivers read the theme package from this extra key. The name is passed on exactly as
        // the constructor received it.
        themePackage.putString(
                "theme_package_name", themePackageName);
        themeIntent.putExtras(themePackage);
        context.sendBroadcast(themeIntent);
    }
}
