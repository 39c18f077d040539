/*
 * Builds GET query URLs for the feedback and version-check endpoints, fetches them with
 * HttpURLConnection and parses the bodies as JSON. sendFeedback and checkVersion log any failure
 * and return null instead of throwing. requestJson reads the whole body and maps a bare "0" reply
 * to an object with retcode 0. isNetworkAvailable reports whether Wi-Fi or mobile data is
 * connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NetUtil {

    /**
     * The endpoint fields below are built from BASE_URL when the class initialises, so assigning
     * BASE_URL later does not change them.
     */
    public static String BASE_URL = "http://app.image.example";
    private static String FEEDBACK_URL = BASE_URL + "/feedback.php?"; // 反馈接口
    private static String VERSION_URL = BASE_URL + "/getversion.php?"; // 版本检测更新接口
    private static final String THEME_URL = BASE_URL + "/theme/downloadTheme.php?";

    public static JSONObject sendFeedback(Context context, String app, String content, String contact) {

        JSONObject json = null;

        try {
            TelephonyManager tele_mana = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reading the subscriber id needs phone-state permission; a SecurityException from it
            // is caught below and the method returns null.
            String uuid = tele_mana.getSubscriberId();
            // For example, release "4.4.2" becomes "a_4_4_2".
            String osStr = "a_" + Build.VERSION.RELEASE.replace(".", "_"); // 安卓版本号
            String devStr = Build.MODEL + "-" + Build.PRODUCT; // 手机型号

            StringBuilder request = new StringBuilder(FEEDBACK_URL);
            // The app name, content, app version, contact and device strings are URL-encoded,
            // while uuid, os and language are appended as they are.
            request.append("appname=" + URLEncoder.encode(app)); // app名
            request.append("&content=" + URLEncoder.encode(content)) // 反馈内容
                    .append("&uuid=" + uuid) // 设备唯一标识
                    .append("&appversion=" + URLEncoder.encode(AppPaths.versionName)) // app版本号
                    .append("&os=" + osStr) // 系统名
                    .append("&contact=" + URLEncoder.encode(contact)) // 联系方式
                    .append("&dev=" + URLEncoder.encode(devStr)) // 手机型号
                    .append("&language=" + Locale.getDefault().getLanguage()); // 语言

            json = requestJson(request.toString());
        } catch (Exception e) {
            Log.e(UpdateChecker.TAG, "send feedback failed", e);
        }

        return json;
    }

    public static JSONObject checkVersion(String app) {

        JSONObject json = null;

        try {
            StringBuilder request = new StringBuilder(VERSION_URL);
            request.append("appname=" + URLEncoder.encode(app)) // app名
                    .append("&version=" + URLEncoder.encode(AppPaths.versionName)) // app版本号
                    .append("&buildid=" + AppPaths.versionCode) // 内部版本号
                    .append("&channel=" + AppPaths.channel) // 渠道号
                    .append("&extension=" + Locale.getDefault().getLanguage()); // 语言

            Log.e(UpdateChecker.TAG, "request url: " + request.toString());

            json = requestJson(request.toString());
        } catch (Exception e) {
            Log.e(UpdateChecker.TAG, "check version failed", e);
        }

        return json;
    }

    public static JSONObject requestJson(String request) throws IOException, JSONException {
        URLConnection conn = NetUtil.openGetConnection(request);
        InputStream input = null;
        try {
            conn.connect();

            input = conn.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = input.read(buffer)) >= 0)
                output.write(buffer, 0, len);
            // The bytes are decoded with the platform default charset.
            String rep = new String(output.toByteArray());
            // A bare "0" reply is not JSON, so it is replaced by an object with retcode "0";
            // org.json accepts the single quotes.
            if (rep.equals("0"))
                rep = "{ 'retcode' : '0', 'detail' : '' }";
            JSONObject json = new JSONObject(rep);

            return json;
        } finally {
            if (input != null)
                input.close();
            // The connection is disconnected even when reading or parsing throws.
            if (conn instanceof HttpURLConnection)
                ((HttpURLConnection) conn).disconnect();
        }
    }

    public static URLConnection openGetConnection(String url) throws IOException {
        URL u = new URL(url);
        // The cast needs an http or https URL; any other scheme fails with ClassCastException.
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        c.setConnectTimeout(5000);
        // Connecting may take up to 5 s, and each read may block for up to 30 s.
        c.setReadTimeout(30000);
        c.setAllowUserInteraction(false);
        c.setInstanceFollowRedirects(true);
        c.setRequestMethod("GET");
        return c;
    }

    public static boolean isNetworkAvailable(Context c) {
        boolean blnAirStatus = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWInfo = null;
            NetworkInfo wifiNetWInfo = null;
            netWInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            wifiNetWInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Returns true if either Wi-Fi or mobile data is connected; any exception leaves the
            // result false.
            if ((wifiNetWInfo != null && wifiNetWInfo.isConnected()) || (netWInfo != null && netWInfo.isConnected())) {
                blnAirStatus = true;
            }
        } catch (Exception e) {


        }
        return blnAirStatus;
    }
}
