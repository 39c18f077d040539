/*
 * Stores the theme_package_name extra of the wallpaper changetheme broadcast in SettingsPrefs as
 * the unique theme name. Any other action is ignored, and nothing else is updated or posted.
 */
package com.baidu.launcherex.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.SettingsPrefs;

public class WallpaperChangeThemeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.baidu.wallpaper.changetheme")) {
            Bundle extras = intent.getExtras();
            String packageName = extras.getString("theme_package_name");
            SettingsPrefs.getInstance(context).setThemeUniqueName(packageName);
        }
    }
}
