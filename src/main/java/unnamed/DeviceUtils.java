/*
 * Small device helpers: emptiness checks for strings, a query string built from the phone's device
 * ID, Wi-Fi MAC address and a stored UUID, and a reader for total RAM from the kernel's memory
 * report. totalMemory is a shared static that the bitmap decoders compare against. Nothing here
 * assigns it, and it starts at 0.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;

public class DeviceUtils
{

    public DeviceUtils()
    {
    }

    /**
     * Null and zero-length strings count as empty; strings made only of whitespace do not.
     */
    private static boolean isNotEmpty(String s)
    {
        boolean flag;
        if(s != null && s.length() > 0)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public static boolean isEmpty(String s)
    {
        return !isNotEmpty(s);
    }

    /**
     * Every key is always written, so a missing value leaves an empty pair such as imei=&mac=.
     * Each present value is URL-encoded with the single-argument encoder, which uses the platform
     * default charset.
     */
    public static String buildDeviceInfoParams(Context context)
    {
        StringBuilder stringbuilder;
        stringbuilder = new StringBuilder();
        stringbuilder.append("imei=");
        String s = ((TelephonyManager)context.getSystemService("phone")).getDeviceId();
        if(isNotEmpty(s))
            stringbuilder.append(URLEncoder.encode(s));
        stringbuilder.append("&mac=");
        String s1 = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
        if(isNotEmpty(s1))
            stringbuilder.append(URLEncoder.encode(s1));
        stringbuilder.append("&uuid=");
        String s2 = DeviceUuid.getUuid();
        if(isNotEmpty(s2))
            stringbuilder.append(URLEncoder.encode(s2));
        return stringbuilder.toString();
    }

    public static String getClassName(Class class1)
    {
        return class1.getSimpleName();
    }

    // Total memory in bytes from the first line of /proc/meminfo
    public static long readTotalMemory()
    {
        long l = 0L;
        try
        {
            FileReader filereader = new FileReader("/proc/meminfo");
            BufferedReader bufferedreader = new BufferedReader(filereader, 8192);
            // A first line such as "MemTotal:   2048000 kB" splits into two parts. The digits of
            // the second part, 2048000, are kilobytes, so the result is 2048000 × 1024 =
            // 2097152000 bytes.
            String as[] = bufferedreader.readLine().split(":");
            if(as != null && as.length == 2)
            {
                StringBuffer stringbuffer = new StringBuffer();
                for(int j = 0; j < as[1].length(); j++)
                    if(as[1].charAt(j) >= '0' && as[1].charAt(j) <= '9')
                        stringbuffer.append(as[1].charAt(j));

                if(stringbuffer.length() > 0)
                    l = 1024L * Integer.valueOf(stringbuffer.toString()).intValue();
            }
            bufferedreader.close();
        }
        catch(IOException ioexception) { }
        return l;
    }

    private static final String TAG;
    public static long totalMemory = 0L;

    static 
    {
        TAG = DeviceUtils.class.getSimpleName();
    }
}
