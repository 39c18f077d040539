/*
 * Reads and changes device settings for quick toggles: Wi-Fi, GPS, mobile data, ringer mode and
 * screen brightness. Each setter works through a system service, a settings table or a reflective
 * call via ReflectionUtil, and several methods catch and print failures instead of throwing. GPS
 * changes take one of two paths: a broadcast to the Settings app widget provider, checked
 * afterwards by GpsToggleTask, or, when that receiver isn't exported, opening the location
 * settings screen. receiverEnabled is cached state shared with GpsToggleTask.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.baidu.launcherex.app.RefreshActivity;

public final class SystemToggles
{

    /**
     * Null means not yet checked; isGpsReceiverExported fills it once, and GpsToggleTask sets it
     * to false after a broadcast had no effect, so the broadcast path is not tried again in this
     * process.
     */
    static Boolean receiverEnabled = null;

    /**
     * "wifi" is the value of Context.WIFI_SERVICE.
     */
    public static void setWifiEnabled(Context context, boolean enabled)
    {
        ((WifiManager) context.getSystemService("wifi")).setWifiEnabled(enabled);
    }

    /**
     * Returns one of the WifiManager WIFI_STATE_* constants.
     */
    public static int getWifiState(Context context)
    {
        return ((WifiManager) context.getSystemService("wifi")).getWifiState();
    }
    
    public static boolean isGpsEnabled(Context context) {
        boolean enabled = false;
        try {
            // E.g. "network,gps" gives true. A null providers string throws inside the try and is
            // reported as disabled, as is any other failure.
            enabled =  Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED).contains("gps");
        } catch (Exception exception) {
            enabled = false;
        }

        return enabled;
    }

    public static boolean isMobileDataEnabled(Context context) {
        boolean enabled = false;
        try {
            // Reflective call of a ConnectivityManager method by name; any failure, including a
            // missing method, leaves false.
            enabled = ((Boolean) ReflectionUtil.invokeNoArgs(
                    (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE),
                    "getMobileDataEnabled")).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return enabled;
    }
    
    private static boolean isGpsReceiverExported(Context context) {
        // The lookup runs only while the cache is null; later calls return the cached answer even
        // if packages change.
        if (receiverEnabled == null) {
            // Set to false first so a failed lookup, such as a missing settings package or a null
            // receivers array, is cached as false.
            receiverEnabled = false;
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo("com.android.settings",
                        PackageManager.GET_RECEIVERS);
                for (ActivityInfo ai : pi.receivers) {
                    if (ai.name
                            .equals("com.android.settings.widget.SettingsAppWidgetProvider")) {
                        // True only when the widget provider receiver is both found and exported.
                        if (ai.exported) {
                            receiverEnabled = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return receiverEnabled.booleanValue();
    }
    
    /**
     * message is a string resource id shown as a toast only on the settings-screen path. When the
     * broadcast path is available but GPS already matches enabled, nothing happens.
     */
    public static void setGpsEnabled(Context context, boolean enabled, int message)
    {
        if (isGpsReceiverExported(context)) {
            if (enabled != isGpsEnabled(context)) {
                // Captured before the broadcast so GpsToggleTask can compare it with the state
                // after its delay.
                boolean previous = isGpsEnabled(context);
                // Ask the settings app widget provider to toggle GPS
                Intent intent = new Intent();
                intent.setClassName("com.android.settings",
                        "com.android.settings.widget.SettingsAppWidgetProvider");
                intent.addCategory("android.intent.category.ALTERNATIVE");
                intent.setData(Uri.parse("3"));
                context.sendBroadcast(intent);
                // sendBroadcast returns without waiting for the receiver, so the effect is checked
                // later by GpsToggleTask after its 400 ms wait.
                CommonUtils.runOnMainThread(new GpsToggleRunnable(previous, context, message));
            }
        } else {
            openLocationSettings(context, message);
        }
    }

    static void openLocationSettings(Context context, int message) {
        CommonUtils.showToast(context, message);
        Intent intent = new Intent(
                "android.settings.LOCATION_SOURCE_SETTINGS");
        // NEW_TASK is required because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    /**
     * Tries the ConnectivityManager method first; only if that throws does it fall back to the
     * telephony interface.
     */
    public static final void setMobileDataEnabled(Context context, boolean enabled) {
        boolean success = false;
        
        try {
            final ConnectivityManager dataManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            ReflectionUtil.invokeWithArg(dataManager, "setMobileDataEnabled", boolean.class,
                    enabled);
            // Reached only when the reflective call returned without throwing; ReflectionUtil
            // turns every failure into an exception, so success marks that the method ran.
            success = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if(!success){
            try {
                final TelephonyManager phonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                final int state = phonyManager.getDataState();
                // Connecting counts as enabled, so a request to enable while connecting does
                // nothing.
                boolean currentEnabled = (state == TelephonyManager.DATA_CONNECTED || state == TelephonyManager.DATA_CONNECTING);
                if (enabled != currentEnabled) {
                    Object iTelophony = null;
                    // The telephony interface is obtained by reflection, and its methods are then
                    // also called by name.
                    iTelophony = ReflectionUtil.invokeNoArgs(phonyManager, "getITelephony");

                    if (enabled){
                        // The "default" APN type is enabled before data connectivity; on the off
                        // path it is disabled before connectivity is turned off.
                        ReflectionUtil.invokeWithArg(iTelophony, "enableApnType", String.class, "default");
                        ReflectionUtil.invokeNoArgs(iTelophony, "enableDataConnectivity");
                    }else{
                        ReflectionUtil.invokeWithArg(iTelophony, "disableApnType", String.class, "default");
                        ReflectionUtil.invokeNoArgs(iTelophony, "disableDataConnectivity");
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
    
    /**
     * SILENCE turns vibration off for both ringer and notification types; RINGER_ONLY and
     * VIBRATE_ONLY turn both on and differ only in ringer mode. A null mode throws
     * NullPointerException at the switch.
     */
    public static final void setRingerMode(Context context,
            RingerMode ringerMode) {
        final AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        switch (ringerMode) {
        case SILENCE:
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                    AudioManager.VIBRATE_SETTING_OFF);
            audioManager.setVibrateSetting(
                    AudioManager.VIBRATE_TYPE_NOTIFICATION,
                    AudioManager.VIBRATE_SETTING_OFF);
            break;
        case RINGER_ONLY:
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                    AudioManager.VIBRATE_SETTING_ON);
            audioManager.setVibrateSetting(
                    AudioManager.VIBRATE_TYPE_NOTIFICATION,
                    AudioManager.VIBRATE_SETTING_ON);
            break;
        case VIBRATE_ONLY:
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                    AudioManager.VIBRATE_SETTING_ON);
            audioManager.setVibrateSetting(
                    AudioManager.VIBRATE_TYPE_NOTIFICATION,
                    AudioManager.VIBRATE_SETTING_ON);
            break;
        }
    }

    /**
     * Reverse of setRingerMode's ringer-mode choice; any other mode value returns null. Vibrate
     * settings are not read.
     */
    public static RingerMode getRingerMode(Context context)
    {
        RingerMode ringerMode = null;
        int mode = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
        switch(mode)
        {
            case AudioManager.RINGER_MODE_SILENT:
                ringerMode = RingerMode.SILENCE;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                ringerMode = RingerMode.RINGER_ONLY;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                ringerMode = RingerMode.VIBRATE_ONLY;
                break;
            default:
                ringerMode = null;
        }
        return ringerMode;
    }

    public static final void setBrightnessMode(Context context, BrightnessMode brightnessMode)
    {

        try
        {
            // Read first, so a missing brightness setting throws before any setting is written.
            int currentBrightness  = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // AUTO changes only the mode and keeps the stored level.
            if(brightnessMode == BrightnessMode.AUTO)
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            else
            {
                // Manual mode is written even when the level later turns out unchanged.
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                int newBrightness = currentBrightness ;
                switch (brightnessMode) {
                    case MAX:
                        newBrightness = 255;
                        break;

                    case MIN:
                        newBrightness = 30;
                        break;

                    case HALF:
                        newBrightness = 102;
                        break;

                    default:
                        newBrightness = currentBrightness;
                        break;
                }
                // Clamps to 30–255; the fixed levels already lie inside, so this only affects the
                // default branch's current value. E.g. current 200 and HALF give 102, written
                // because it differs; current 102 and HALF write nothing and start no activity.
                newBrightness = Math.max(30, Math.min(255, newBrightness));


                if(newBrightness!=currentBrightness){
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, newBrightness);

                    // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // set.
                    Intent intent = new Intent(context, RefreshActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Defaults to AUTO, which is also returned when a setting is missing or the manual level
     * exceeds 255.
     */
    public static BrightnessMode getBrightnessMode(Context context)
    {
        BrightnessMode brightnessMode = BrightnessMode.AUTO;
        try
        {
            if(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            {
                brightnessMode = BrightnessMode.AUTO;
            }else{
                int brightness = Settings.System.getInt(context.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS );
                // Up to 85 is MIN, 86–170 HALF, 171–255 MAX; e.g. the 30, 102 and 255 written by
                // setBrightnessMode read back as MIN, HALF and MAX.
                if(brightness <= 85)
                    brightnessMode = BrightnessMode.MIN;
                else if(brightness <= 170)
                    brightnessMode = BrightnessMode.HALF;
                else if(brightness <= 255)
                    brightnessMode = BrightnessMode.MAX;
            }
        } catch (Settings.SettingNotFoundException e)
        {
            e.printStackTrace();
        }
        return brightnessMode;

    }

}
