/*
 * Keeps the home screen's two toggles in step with the radios whenever a broadcast arrives. The
 * Wi-Fi switch follows WifiManager.isWifiEnabled, and the GPRS switch follows the value
 * HomeActivity.invokeBooleanGetterFor returns for getMobileDataEnabled. The intent's contents are
 * not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.wallpaper.ui.home.HomeActivity;

public final class NetworkStateReceiver extends BroadcastReceiver {

    final HomeActivity activity;

    public NetworkStateReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        if (HomeActivity.getWifiManager(activity).isWifiEnabled()) {
            HomeActivity.getWifiSwitch(activity).setChecked(true);
        } else {
            HomeActivity.getWifiSwitch(activity).setChecked(false);
        }
        boolean mobileDataEnabled = HomeActivity.invokeBooleanGetterFor(activity, "getMobileDataEnabled");

        if (mobileDataEnabled)
            HomeActivity.getGprsSwitch(activity).setChecked(true);
        else
            HomeActivity.getGprsSwitch(activity).setChecked(false);
    }
}
