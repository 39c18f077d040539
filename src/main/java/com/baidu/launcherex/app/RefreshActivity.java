/*
 * Serves both as a shortcut creator and as a brief transition screen. When started with
 * ACTION_CREATE_SHORTCUT, it returns a shortcut named by the com_wallpaper string that opens
 * ThemeMainActivity. In every case it copies the system brightness onto its own window, then sends
 * a message to a RefreshHandler3 built on this activity after a short delay.
 */
package com.baidu.launcherex.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.theme.ThemeMainActivity;

import unnamed.DownloadStub;
import unnamed.DrawableIds;
import unnamed.RefreshHandler3;
import unnamed.StringResourceIds;

public class RefreshActivity extends DownloadStub {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and before any content is set, because window features must
        // be requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_CREATE_SHORTCUT)) {
            Intent shortcut = new Intent();
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(StringResourceIds.com_wallpaper));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource
                    .fromContext(this, DrawableIds.thememanager_icon));
            final Intent launchAppIntent = new Intent(this, ThemeMainActivity.class);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchAppIntent);
            setResult(RESULT_OK, shortcut);

        }

        int delayTime = 500;
        Handler handler = new RefreshHandler3(this);
        try {
            int brightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // System brightness runs from 0 to 255, while the window field takes 0 to 1, so a
            // setting of 128 becomes about 0.50.
            lp.screenBrightness = brightness / 255.0f;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
            // If the brightness cannot be read or applied, the message goes out after 1 ms instead
            // of 500 ms.
            delayTime = 1;
        }
        handler.sendMessageDelayed(handler.obtainMessage(4395605), delayTime);
    }

}
