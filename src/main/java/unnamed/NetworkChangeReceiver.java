package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

/**
 * Re-issues the queued downloads when connectivity comes back after being disconnected.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver
{
  public NetworkChangeReceiver(LargePiclActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // The state is refreshed before the static getNetworkState value is read below.
    NetworkState.getInstance(activity).refreshNetworkState();
    // Reload once the connection comes back after being lost
    if(LargePiclActivity.getNetworkState(activity) == NetworkState.NETWORK_DISCONNECTED && NetworkState.getNetworkState() != NetworkState.NETWORK_DISCONNECTED)
    {
      activity.resumeDownloads();
    }
    // The state is saved after the check, so the next broadcast compares against this one.
    LargePiclActivity.setNetworkState(activity, NetworkState.getNetworkState());
  }

  final LargePiclActivity activity;
}
