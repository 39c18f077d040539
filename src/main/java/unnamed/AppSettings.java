/*
 * Keeps one process-wide settings object built from the application context. It holds the default
 * shared preferences and registers itself for their change callbacks. Its two public channel
 * checks ask ChannelReader for the install channel and treat the fallback channel as a match for
 * both groups.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class AppSettings implements android.content.SharedPreferences.OnSharedPreferenceChangeListener
{

    /**
     * Private so that getInstance is the only way to build it. Storing the application context
     * rather than the passed one keeps the static instance from holding an Activity.
     */
    private AppSettings(Context context)
    {
        this.context = context.getApplicationContext();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        defaultPrefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Only the context from the first call is used; later calls return the same object whatever
     * context they pass.
     */
    public static synchronized AppSettings getInstance(Context context)
    {
        if(instance == null)
        {
            synchronized(AppSettings.class)
            {
                if(instance == null)
                    instance = new AppSettings(context);
            }
        }
        return instance;
    }

    private boolean isDefaultChannel()
    {
        return ChannelReader.getChannel(context).equalsIgnoreCase("8xXx8");
    }

    /**
     * True for either of the two listed codes, compared case-insensitively, and also for the
     * fallback channel, so builds without a channel asset fall into this group.
     */
    public final boolean isSpecialChannelA()
    {
        String s = ChannelReader.getChannel(context);
        boolean flag;
        if(s.equalsIgnoreCase("1072a") || s.equalsIgnoreCase("1501a"))
            flag = true;
        else
            flag = false;
        if(flag || isDefaultChannel())
            flag = true;
        return flag;
    }

    /**
     * Same rule as isSpecialChannelA with one code, so the fallback channel satisfies both checks.
     */
    public final boolean isSpecialChannelB()
    {
        boolean flag = ChannelReader.getChannel(context).equalsIgnoreCase("1316a");
        if(flag || isDefaultChannel())
            flag = true;
        return flag;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String s)
    {
    }

    private static AppSettings instance = null;
    private final Context context;
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SharedPreferences cachePrefs = null;
    private final SharedPreferences defaultPrefs;
    private SharedPreferences settingsPrefs = null;
    private final Integer integerCache[] = new Integer[2];
    private String cachedChannel = null;

}
