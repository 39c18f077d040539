/*
 * Broadcast receiver that ignores the intent's contents and, on any broadcast it is registered
 * for, asks the main activity to refresh its network settings.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.wallpaper.MainActivity;

public final class NetworkChangeReceiver3
 extends BroadcastReceiver
{
	public NetworkChangeReceiver3(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context,
								final Intent intent) {
		MainActivity.refreshNetworkSettings(activity);
	}

	final MainActivity activity;
}
