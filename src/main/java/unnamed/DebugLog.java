package unnamed;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log that write only while enabled is true and return 0
 * otherwise; info and logInfo behave identically.
 */
public final class DebugLog
{
  static boolean enabled = false;

  public static int verbose(String paramString1, String paramString2)
  {
    int i;
    if (enabled)
      i = Log.v(paramString1, paramString2);
    else
      i = 0;
    return i;
  }

  public static int info(String paramString1, String paramString2)
  {
    int i;
    if (enabled)
      i = Log.i(paramString1, paramString2);
    else
      i = 0;
    return i;
  }

  public static int logInfo(String paramString1, String paramString2)
  {
    int i;
    if (enabled)
      i = Log.i(paramString1, paramString2);
    else
      i = 0;
    return i;
  }

  public static int error(String paramString1, String paramString2)
  {
    int i;
    if (enabled)
      i = Log.e(paramString1, paramString2);
    else
      i = 0;
    return i;
  }
}
