/*
 * Resolves the install channel string once per process. The first getChannel call reads the first
 * line of the bundled channel asset, and every later call returns that cached value. A missing
 * asset, an empty or absent first line, or any read error yields the fallback channel string, so
 * this path never returns null.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ChannelReader
{

    public ChannelReader()
    {
    }

    /**
     * Double-checked locking keeps concurrent first callers from reading the asset twice; the
     * context is used only on that first read.
     */
    public static String getChannel(Context context)
    {
        if(channelCache == null)
        {
            synchronized(ChannelReader.class)
            {
                if(channelCache == null)
                    channelCache = readChannelFromAssets(context);
            }
        }
        return channelCache;
    }

    // Reads the first line of the "channel" asset, falling back to the default channel
    private static String readChannelFromAssets(Context context)
    {
        String s = "8xXx8";
        InputStream inputstream = null;
        BufferedReader bufferedreader = null;
        try
        {
            inputstream = context.getAssets().open("channel");
            if(inputstream != null)
            {
                bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
                s = bufferedreader.readLine();
                // readLine returns null for an empty asset, and isEmpty treats null as empty too.
                if(DeviceUtils.isEmpty(s))
                    s = "8xXx8";
            }
        }
        catch(Exception exception)
        {
            s = "8xXx8";
            exception.printStackTrace();
            DebugLog.error(TAG, (new StringBuilder("Error reading channel ID: ")).append(exception.getMessage()).toString());
        }
        finally
        {
            // Closing the reader also closes the wrapped stream, so the second close does no harm.
            // Failures here are only printed, and the chosen value is still returned.
            try
            {
                if(bufferedreader != null)
                    bufferedreader.close();
                if(inputstream != null)
                    inputstream.close();
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
        }
        return s;
    }

    private static final String TAG = DeviceUtils.getClassName(ChannelReader.class);
    private static String channelCache = null;

}
