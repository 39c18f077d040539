/*
 * On any broadcast, whatever the intent carries, re-reads the Wi-Fi and mobile data state through
 * the activity's helpers and sets both switches to match.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Syncs the Wi-Fi and mobile data switches with the current state
public final class NetworkStateReceiver2 extends BroadcastReceiver {

    final RecommendActivity activity;

    public NetworkStateReceiver2(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RecommendActivity.getWifiManager(activity).isWifiEnabled()) {
            RecommendActivity.getWifiSwitch(activity).setChecked(true);
        } else {
            RecommendActivity.getWifiSwitch(activity).setChecked(false);
        }
        // Mobile data state comes from the activity's isNetworkSwitchOn, which is passed the name
        // getMobileDataEnabled; the gprs switch mirrors whatever it returns.
        if (RecommendActivity.isNetworkSwitchOn(activity, "getMobileDataEnabled")) {
            RecommendActivity.getGprsSwitch(activity).setChecked(true);
        } else {
            RecommendActivity.getGprsSwitch(activity).setChecked(false);
        }
    }
}
