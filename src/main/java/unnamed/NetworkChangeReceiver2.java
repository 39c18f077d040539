/*
 * Starts the push thread on a connectivity-change broadcast when none is recorded and the active
 * network is connected.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

final class NetworkChangeReceiver2 extends BroadcastReceiver {
    final PushManager manager;

    NetworkChangeReceiver2(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Unlike KeepAliveReceiver this check takes no lock; startThread itself is synchronized
        // and keeps a thread that is still alive.
        if (this.manager.pushThread == null) {
            NetworkInfo activeNetworkInfo = this.manager.connectivityManager.getActiveNetworkInfo();
            boolean isConnected =  (activeNetworkInfo != null && activeNetworkInfo.isConnected());
            if (isConnected) {
                this.manager.startThread();
            }
        }
    }
}
