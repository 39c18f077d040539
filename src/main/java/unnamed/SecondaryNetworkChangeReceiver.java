/*
 * Broadcast receiver that, for every broadcast it receives, calls the activity's network settings
 * refresh without reading the intent, the same action as NetworkChangeReceiver3.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.wallpaper.MainActivity;

public final class SecondaryNetworkChangeReceiver
 extends BroadcastReceiver
{
	public SecondaryNetworkChangeReceiver(final MainActivity activity) {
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
