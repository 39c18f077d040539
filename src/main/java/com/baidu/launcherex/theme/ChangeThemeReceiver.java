/*
 * Handles two broadcast actions. A theme change stores the new theme package name in
 * SettingsPrefs, then queues a wallpaper runnable and a theme runnable on the main thread, in that
 * order. An icon update queues only a LauncherRefreshRunnable. Other actions are ignored.
 */
package com.baidu.launcherex.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.CommonUtils;
import unnamed.LauncherRefreshRunnable;
import unnamed.SettingsPrefs;
import unnamed.ThemeChangeRunnable;
import unnamed.WallpaperThemeRunnable;

public class ChangeThemeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.baidu.launcherex.changetheme")) {
            Bundle extras = intent.getExtras();
            // A missing extra yields null, which is passed unchanged to setThemeUniqueName and to
            // both runnables.
            String packageName = extras.getString("theme_package_name");
            SettingsPrefs.getInstance(context).setThemeUniqueName(packageName);
            CommonUtils.postToMainThread(new WallpaperThemeRunnable(this, packageName, context));
            CommonUtils.postToMainThread(new ThemeChangeRunnable(this, packageName, context));
        }else if(intent.getAction().equals("com.baidu.launcherex.iconupdate")){
            CommonUtils.postToMainThread(new LauncherRefreshRunnable(this));
        }
    }

}
