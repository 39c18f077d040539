/*
 * Handles the keep-alive alarm broadcast while holding this receiver's own monitor, which the
 * manager field points to: it starts a push thread when none is recorded and a network is
 * connected, then waits.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

final class KeepAliveReceiver extends BroadcastReceiver {
    final PushManager manager;

	KeepAliveReceiver(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		synchronized (this.manager.keepAliveReceiver) {
			if (this.manager.pushThread == null) {
				NetworkInfo activeNetworkInfo = this.manager.connectivityManager
						.getActiveNetworkInfo();
				boolean isConnected = (activeNetworkInfo != null && activeNetworkInfo
						.isConnected());
				if (isConnected) {
					this.manager.startThread();
				}
			}
			try {
				// onReceive runs on the main looper's thread by default, so this holds it for up
				// to 5 seconds unless the monitor is notified; an interrupt is ignored.
				this.manager.keepAliveReceiver.wait(5000);
			} catch (InterruptedException e) {
			}
		}
	}
}
