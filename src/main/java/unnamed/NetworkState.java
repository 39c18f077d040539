/*
 * Lazily creates one shared instance from the first Context passed in and classifies connectivity
 * as wifi, 3G, 2G or disconnected. refreshNetworkState stores its answer in the static
 * currentState, which getNetworkState returns without querying, so it reports NETWORK_WIFI until a
 * refresh succeeds. isNetworkConnected asks the system directly and leaves currentState alone.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkState
{
  public static int NETWORK_WIFI = 0;
  public static int NETWORK_3G = 1;
  public static int NETWORK_2G = 2;
  public static int NETWORK_DISCONNECTED = -1;
  private static int currentState = NETWORK_WIFI;
  private static NetworkState instance = null;
  public Context context;
  public ConnectivityManager connectivityManager;
  public NetworkInfo mobileNetworkInfo;
  public TelephonyManager telephonyManager;

  private NetworkState(Context paramContext)
  {
    this.context = paramContext;
    this.telephonyManager = ((TelephonyManager)paramContext.getSystemService("phone"));
    this.connectivityManager = ((ConnectivityManager)paramContext.getSystemService("connectivity"));
  }

  /**
   * Once the instance exists, the Context given on later calls is ignored.
   */
  public static NetworkState getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new NetworkState(paramContext);
    return instance;
  }

  public final int refreshNetworkState()
  {
    try
    {
      // Wifi wins when both are connected.
      NetworkInfo wifiInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      boolean isWifiNetwork = false;
      if ((wifiInfo != null) && (wifiInfo.isConnected()) && (wifiInfo.isAvailable()))
        isWifiNetwork = true;
      if (isWifiNetwork)
        currentState = NETWORK_WIFI;
      else
      {
        // mobileNetworkInfo is refreshed only on this branch, so after a wifi result it still
        // holds whatever the last non-wifi refresh stored.
        this.mobileNetworkInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((this.mobileNetworkInfo != null) && (this.mobileNetworkInfo.isConnected()) && (this.mobileNetworkInfo.isAvailable()))
        {
          // mobile network types treated as 3G
          switch (this.telephonyManager.getNetworkType())
          {
          // Only these six type codes map to 3G; every other code the telephony service reports
          // counts as 2G.
          case 3:
          case 5:
          case 6:
          case 8:
          case 9:
          case 10:
            currentState = NETWORK_3G;
            break;
          default:
            currentState = NETWORK_2G;
          }
        }
        else
        {
          // Reached when the mobile info is null or not both connected and available.
          currentState = NETWORK_DISCONNECTED;
        }
      }
    }
    catch (Exception localException)
    {
    }
    // If any query throws, the exception is swallowed and the state from the previous call, or
    // NETWORK_WIFI if none succeeded, is returned.
    return currentState;
  }

  public final boolean isNetworkConnected()
  {
    boolean bool = false;
    // A null connectivity manager yields false.
    if (this.connectivityManager != null)
    {
      NetworkInfo wifiInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      NetworkInfo mobileInfo = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      // Unlike refreshNetworkState, this ignores availability and network type; a connected wifi
      // or mobile network is enough.
      if (((wifiInfo != null) && (wifiInfo.isConnected())) || ((mobileInfo != null) && (mobileInfo.isConnected())))
        bool = true;
    }
    return bool;
  }

  public static int getNetworkState()
  {
    return currentState;
  }
}
