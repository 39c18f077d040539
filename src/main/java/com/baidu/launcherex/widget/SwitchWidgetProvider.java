/*
 * Renders five toggle icons from the current system state, read through SystemToggles, into a
 * single RemoteViews applied to every instance of this provider. Each of its own button broadcasts
 * flips or cycles one setting. After a toggle, or after a brightness-changed broadcast, it
 * re-renders the home-screen instances and invalidates the launcher's SwitchWidgetLocal views so
 * they redraw. All other actions go to AppWidgetProvider's normal dispatch.
 */
package com.baidu.launcherex.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.RemoteViews;

import com.baidu.launcherex.app.BaiduLauncher;

import java.util.List;

import unnamed.BaseWidget;
import unnamed.BrightnessMode;
import unnamed.DrawableIds;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.RingerMode;
import unnamed.StringResourceIds;
import unnamed.SystemToggles;
import unnamed.WallpaperExApp;

/**
 * The switch widget: wifi, mobile data, GPS, brightness and sound. A button's broadcast toggles
 * its setting, then the home-screen widgets and the launcher's own copies show the new state.
 */
public class SwitchWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews view = new RemoteViews(context.getPackageName(), LayoutIds2.widget_switch);
        view.setImageViewResource(ResourceIds2.widget_switch_icon_wifi, getWifiIcon(context));
        view.setImageViewResource(ResourceIds2.widget_switch_icon_data, getDataIcon(context));
        view.setImageViewResource(ResourceIds2.widget_switch_icon_gps, getGpsIcon(context));
        view.setImageViewResource(ResourceIds2.widget_switch_icon_brightness, getBrightnessIcon(context));
        view.setImageViewResource(ResourceIds2.widget_switch_icon_sound, getSoundIcon(context));
        // Updating by ComponentName reaches every instance, so the appWidgetIds argument is not
        // read.
        appWidgetManager.updateAppWidget(new ComponentName(context, SwitchWidgetProvider.class), view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.baidu.widget.switch_wifi".equals(action)) {
            int state = SystemToggles.getWifiState(context);
            // Enables wifi unless it is enabled or enabling, so a tap while it is enabling turns
            // it off, and disabling or unknown states turn it on.
            SystemToggles.setWifiEnabled(context, state != WifiManager.WIFI_STATE_ENABLED && state != WifiManager.WIFI_STATE_ENABLING);
        } else if ("com.baidu.widget.switch_data".equals(action)) {
            SystemToggles.setMobileDataEnabled(context, !SystemToggles.isMobileDataEnabled(context));
        } else if ("com.baidu.widget.switch_gps".equals(action)) {
            // The string resource is handed to SystemToggles along with the new GPS state.
            SystemToggles.setGpsEnabled(context, !SystemToggles.isGpsEnabled(context), StringResourceIds.widget_switch_gps_toast);
        } else if ("com.baidu.widget.switch_brightness".equals(action)) {
            SystemToggles.setBrightnessMode(context, nextBrightness(SystemToggles.getBrightnessMode(context)));
        } else if ("com.baidu.widget.switch_sound".equals(action)) {
            SystemToggles.setRingerMode(context, nextRinger(SystemToggles.getRingerMode(context)));
        } else {
            // Standard widget broadcasts go to the base class. Only brightness_changed continues
            // on to the refresh; every other action returns here.
            super.onReceive(context, intent);
            if (!"com.baidu.widget.brightness_changed".equals(action)) {
                return;
            }
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // State is read back right after the change, so the icons show whatever SystemToggles
        // reports at this moment.
        onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, SwitchWidgetProvider.class)));
        notifySwitchLocals();
    }

    /** Brightness goes auto, low, half, full, then auto again. */
    private static BrightnessMode nextBrightness(BrightnessMode mode) {
        // MAX and any other value go to AUTO, so HALF then MAX then AUTO closes the cycle.
        switch (mode) {
            case AUTO:
                return BrightnessMode.MIN;
            case MIN:
                return BrightnessMode.HALF;
            case HALF:
                return BrightnessMode.MAX;
            default:
                return BrightnessMode.AUTO;
        }
    }

    /** Sound goes ring, vibrate, silent, then ring again. */
    private static RingerMode nextRinger(RingerMode mode) {
        // SILENCE and any other value go back to RINGER_ONLY.
        if (mode == RingerMode.RINGER_ONLY) {
            return RingerMode.VIBRATE_ONLY;
        } else if (mode == RingerMode.VIBRATE_ONLY) {
            return RingerMode.SILENCE;
        }
        return RingerMode.RINGER_ONLY;
    }

    private static void notifySwitchLocals() {
        BaiduLauncher launcher = WallpaperExApp.getInstance3().getLauncher();
        // When no launcher or widget container is available, only the home-screen widgets were
        // updated.
        if (launcher == null || launcher.widgetContainer == null) {
            return;
        }
        List wdgs = launcher.widgetContainer.findWidgets(SwitchWidgetLocal.class);
        for (BaseWidget w : (List<BaseWidget>) wdgs) {
            // postInvalidate asks for a redraw without having to run on the UI thread.
            w.postInvalidate();
        }
    }

    public static int getWifiIcon(Context context) {
        int state = SystemToggles.getWifiState(context);
        // Counts enabling as on, the same rule onReceive uses to decide which way to toggle.
        return state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING
                ? DrawableIds.widget_switch_wifi_on : DrawableIds.widget_switch_wifi_off;
    }

    public static int getDataIcon(Context context) {
        return SystemToggles.isMobileDataEnabled(context) ? DrawableIds.widget_switch_data_on : DrawableIds.widget_switch_data_off;
    }

    public static int getGpsIcon(Context context) {
        return SystemToggles.isGpsEnabled(context) ? DrawableIds.widget_switch_gps_on : DrawableIds.widget_switch_gps_off;
    }

    public static int getBrightnessIcon(Context context) {
        // MIN and any other mode show the off icon.
        switch (SystemToggles.getBrightnessMode(context)) {
            case AUTO:
                return DrawableIds.widget_switch_brightness_auto;
            case MAX:
                return DrawableIds.widget_switch_brightness_t100;
            case HALF:
                return DrawableIds.widget_switch_brightness_t50;
            default:
                return DrawableIds.widget_switch_brightness_off;
        }
    }

    public static int getSoundIcon(Context context) {
        RingerMode mode = SystemToggles.getRingerMode(context);
        // Any mode other than silence or vibrate shows the sound-on icon.
        if (mode == RingerMode.SILENCE) {
            return DrawableIds.widget_switch_sound_off;
        } else if (mode == RingerMode.VIBRATE_ONLY) {
            return DrawableIds.widget_switch_sound_vibration;
        }
        return DrawableIds.widget_switch_sound_on;
    }
}
