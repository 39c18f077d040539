/*
 * Forwards verbose, info and error messages to android.util.Log only while the package-visible
 * enabled flag is true; otherwise each method logs nothing and returns 0.
 */
package unnamed;

import android.util.Log;

public final class DebugLog
{
  static boolean enabled = false;

  public static int verbose(String tag, String msg)
  {
    return enabled ? Log.v(tag, msg) : 0;
  }

  public static int info(String tag, String msg)
  {
    return enabled ? Log.i(tag, msg) : 0;
  }

  public static int logInfo(String tag, String msg)
  {
    return enabled ? Log.i(tag, msg) : 0;
  }

  public static int error(String tag, String msg)
  {
    return enabled ? Log.e(tag, msg) : 0;
  }
}
